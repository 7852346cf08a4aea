// Stand-in for PictureSelector's ScreenUtils (com.luck.picture.lib.tools): screen size conversions.
package com.luck.picture.lib.tools;

import android.content.Context;

public class ScreenUtils {

    /** dp to px, rounded */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
