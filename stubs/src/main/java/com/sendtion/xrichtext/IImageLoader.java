// Stand-in for XRichText's IImageLoader (com.sendtion.xrichtext): the app's code that puts a picture into the editor's ImageView.
package com.sendtion.xrichtext;

import android.widget.ImageView;

public interface IImageLoader {

    /** imageHeight: the picture's height in px, 0 to keep the picture's shape */
    void loadImage(String imagePath, ImageView imageView, int imageHeight);
}
