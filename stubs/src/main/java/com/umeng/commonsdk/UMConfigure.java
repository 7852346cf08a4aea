// Stand-in for UMeng's com.umeng.commonsdk.UMConfigure (analytics set-up). The served jars (common 2.0.0,
// 9.4.4) do not load under Robolectric (VerifyError: no stack map frames). No statistics server can be
// reached here: init keeps the settings and nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;
    private static boolean initialized;
    private static boolean logEnabled;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
