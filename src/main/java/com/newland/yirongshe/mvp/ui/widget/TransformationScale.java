package com.newland.yirongshe.mvp.ui.widget;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Shows a bitmap at the full width of its ImageView and sets the view's height to keep the
 * bitmap's proportions.
 */
public class TransformationScale extends ImageViewTarget<Bitmap> {

    public TransformationScale(ImageView target) {
        super(target);
    }

    @Override
    protected void setResource(Bitmap resource) {
        if (resource == null) {
            return;
        }
        view.setImageBitmap(resource);
        int width = view.getWidth();
        if (width > 0 && resource.getWidth() > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = Math.round(width * (float) resource.getHeight() / resource.getWidth());
            view.setLayoutParams(params);
        }
    }
}
