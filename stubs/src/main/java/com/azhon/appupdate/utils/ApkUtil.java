// Stand-in for AppUpdate's ApkUtil (com.azhon.appupdate.utils): apk file version, clean-up and install.
package com.azhon.appupdate.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public final class ApkUtil {

    private ApkUtil() {
    }

    /** The versionCode of the apk at path, or -1 when it is no readable apk. */
    public static int getVersionCodeByPath(Context context, String path) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        return info == null ? -1 : info.versionCode;
    }

    /** Deletes the apk at path once this app is at least its version; true if it was deleted. */
    public static boolean deleteOldApk(Context context, String path) {
        File apk = new File(path);
        if (!apk.exists()) {
            return false;
        }
        try {
            int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            if (getVersionCodeByPath(context, path) <= installed) {
                return apk.delete();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /** Opens the system installer on the apk, shared through the FileProvider of this authority. */
    public static void installApk(Context context, String authorities, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, authorities, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
