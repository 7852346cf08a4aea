// Stand-in for the lqm common library's LogUtils: debug and error log lines.
package com.lqm.android.library.commonutils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void logd(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void loge(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
