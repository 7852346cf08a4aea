package com.dorrenia.seller.im.server.utils;

import android.util.Log;

/**
 * Log switch for the IM glue: debug lines are written only while debug is on; errors always are.
 */
public class NLog {
    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
