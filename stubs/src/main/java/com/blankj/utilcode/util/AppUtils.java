// Stand-in for AndroidUtilCode's AppUtils (com.blankj.utilcode.util): this app's version and exit.
package com.blankj.utilcode.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

public final class AppUtils {

    private AppUtils() {
    }

    private static PackageInfo packageInfo() {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? -1 : info.versionCode;
    }

    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    /** Ends the app's process, and with it every activity. */
    public static void exitApp() {
        Process.killProcess(Process.myPid());
    }
}
