/*
 * Starts an activity of the given class with the bundle's extras; its result comes back to the
 * caller's onActivityResult under requestCode.
 */
package com.newland.yirongshe.app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UIHelperUtils {

    public static void openActivityWithBundleForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }
}
