package com.newland.yirongshe.app.util;

import android.net.Uri;

import java.io.File;

public class ImageUtils {

    /**
     * A web address as it is, a local path as a file uri.
     */
    public static Uri getUriFromPath(String path) {
        if (path.startsWith("http")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }
}
