// Stand-in for the lqm common library's ImageLoaderUtils: image loading into ImageViews through Glide.
package com.lqm.android.library.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoaderUtils {

    private static final int ROUND_DP = 6;

    public static void display(Context context, ImageView imageView, String url, int placeholder, int error) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().centerCrop().placeholder(placeholder).error(error))
                .into(imageView);
    }

    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    public static void display(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void display(ImageView imageView, String path) {
        Glide.with(imageView).load(path).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    public static void display(ImageView imageView, Bitmap bitmap) {
        Glide.with(imageView).load(bitmap).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    public static void displayNoplaceholder(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop().dontAnimate()).into(imageView);
    }

    public static void displayCircle(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void displayCircle(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void displayRound(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(round(context, ROUND_DP)).into(imageView);
    }

    public static void displayRound(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url)
                .apply(round(context, ROUND_DP).placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /** Rounded corners of radiusDp on a centre-cropped image. */
    public static void displayLandRRadius(Context context, ImageView imageView, int placeholder, int error,
                                          String url, int radiusDp) {
        Glide.with(context).load(url)
                .apply(round(context, radiusDp).placeholder(placeholder).error(error))
                .into(imageView);
    }

    /** The video frame at frameTimeMicros. */
    public static void loadVideoScreenshot(Context context, String url, ImageView imageView, long frameTimeMicros) {
        Glide.with(context).load(url)
                .apply(RequestOptions.frameOf(frameTimeMicros).centerCrop())
                .into(imageView);
    }

    private static RequestOptions round(Context context, int radiusDp) {
        int px = Math.max(1, (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f));
        return RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(px)));
    }
}
