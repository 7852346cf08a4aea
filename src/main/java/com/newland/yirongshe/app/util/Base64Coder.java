package com.newland.yirongshe.app.util;

import android.util.Base64;

/**
 * Base64 for image uploads.
 */
public class Base64Coder {

    /**
     * Base64 of the bytes in lines of 76 characters, each ending with a line break.
     */
    public static char[] encodeLines(byte[] in) {
        return Base64.encodeToString(in, Base64.DEFAULT).toCharArray();
    }
}
