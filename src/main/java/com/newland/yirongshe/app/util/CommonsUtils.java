package com.newland.yirongshe.app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.lqm.android.library.baseapp.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

public class CommonsUtils {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * The app's folder dir (created when missing), e.g. where compressed pictures go.
     */
    public static String getFilePath(Context context, String dir) {
        File root = context.getExternalFilesDir(null);
        File file = new File(root != null ? root : context.getFilesDir(), dir);
        file.mkdirs();
        return file.getAbsolutePath();
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * Saves the picture as a JPEG in the pictures folder and tells the gallery about it.
     */
    public static void saveImage(Bitmap bitmap) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        BaseApplication.getAppContext().sendBroadcast(
                new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
