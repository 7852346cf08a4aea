/*
 * Album image loader that sends every request to Glide. Album files are loaded by their path
 * through the same call used for plain addresses.
 */
package com.newland.yirongshe.app.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * Loads the album's thumbnails and previews with Glide.
 */
public class MediaLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        // Glide is tied to the view's context, so the load follows that context's lifecycle.
        Glide.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }
}
