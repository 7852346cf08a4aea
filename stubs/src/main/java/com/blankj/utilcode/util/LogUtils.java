// Stand-in for AndroidUtilCode's LogUtils (com.blankj.utilcode.util): error log lines of any objects.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    /**
     * Plain space-joined line; AndroidUtilCode adds a border and head.
     */
    public static void e(Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object o : contents) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(o);
        }
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String cls = caller.getClassName();
        Log.e(cls.substring(cls.lastIndexOf('.') + 1), sb.toString());
    }
}
