// Stand-in for AndroidUtilCode's Utils (com.blankj.utilcode.util): the running Application, found without an init call.
package com.blankj.utilcode.util;

import android.app.Application;

final class Utils {

    private static Application app;

    private Utils() {
    }

    static Application getApp() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no running Application", e);
            }
        }
        return app;
    }
}
