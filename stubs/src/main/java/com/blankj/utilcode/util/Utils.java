// Stand-in for AndroidUtilCode's Utils (com.blankj.utilcode.util): the running Application, found without an init call.
package com.blankj.utilcode.util;

import android.app.Application;

final class Utils {

    private Utils() {
    }

    /** Asked each time, not kept: a host that starts the application anew (a test runner) must get the new one. */
    static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running Application", e);
        }
    }
}
