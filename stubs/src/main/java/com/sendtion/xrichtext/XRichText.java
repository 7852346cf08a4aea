// Stand-in for XRichText (com.sendtion.xrichtext): holds the app's image loader for the rich text views.
package com.sendtion.xrichtext;

import android.widget.ImageView;

public class XRichText {

    private static final XRichText INSTANCE = new XRichText();
    private IImageLoader mImageLoader;

    public static XRichText getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(IImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    void loadImage(String imagePath, ImageView imageView, int imageHeight) {
        if (mImageLoader != null) {
            mImageLoader.loadImage(imagePath, imageView, imageHeight);
        }
    }
}
