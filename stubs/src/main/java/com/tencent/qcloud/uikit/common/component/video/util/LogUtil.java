// Stand-in for Tencent's old TUIKit com.tencent.qcloud.uikit.common.component.video.util.LogUtil (logger).
package com.tencent.qcloud.uikit.common.component.video.util;

import android.util.Log;

/**
 * Forwards to android.util.Log under tag TUIKit unless a tag is given.
 */
public class LogUtil {
    private static final String TAG = "TUIKit";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
