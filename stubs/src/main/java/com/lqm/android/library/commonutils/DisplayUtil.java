// Stand-in for the lqm common library's DisplayUtil: screen size and dp conversion.
package com.lqm.android.library.commonutils;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtil {

    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
