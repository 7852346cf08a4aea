// Stand-in for RichText's ImageHolder (com.zzhoujay.richtext): how the pictures of rich text are fitted.
package com.zzhoujay.richtext;

public class ImageHolder {

    /** a width or height of Integer.MAX_VALUE means the width of the TextView */
    public static final int MATCH_PARENT = Integer.MAX_VALUE;

    public enum ScaleType {
        /** to the TextView's width, keeping the picture's shape */
        fit_auto,
        /** fills the given size, cutting off what sticks out */
        center_crop
    }
}
