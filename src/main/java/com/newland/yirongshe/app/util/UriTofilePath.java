/*
 * Turns a file: or content: uri into a filesystem path string.
 */
package com.newland.yirongshe.app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriTofilePath {

    /**
     * The file behind a file: or content: uri (null when it has none).
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        // A file: uri already carries the path, so no content resolver query is needed.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Reads the DATA column of the first row only. A null cursor or an empty result leaves
        // path null, and try-with-resources closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        }
        return path;
    }
}
