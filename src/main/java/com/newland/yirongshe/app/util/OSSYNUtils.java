package com.newland.yirongshe.app.util;

import android.app.Activity;

/**
 * OSSUtils for the mall goods pictures, kept in the mall's bucket.
 */
public class OSSYNUtils extends OSSUtils {
    private static final String BUCKET = "yn-mall";

    public OSSYNUtils(Activity activity) {
        super(activity, BUCKET);
    }
}
