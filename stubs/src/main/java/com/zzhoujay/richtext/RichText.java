// Stand-in for RichText (com.zzhoujay.richtext): shows HTML in a TextView with Html.fromHtml; the <img> pictures load in the background (kept in the cache folder) and are sized by scaleType/size.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RichText {

    public static boolean debugMode;
    private static File sCacheDir;
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "RichText");
            t.setDaemon(true);
            return t;
        }
    });
    /** the RichText each TextView shows, so a late picture does not land in a reused view */
    private static final Map<TextView, RichText> SHOWN = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String mHtml;
    private ImageHolder.ScaleType mScaleType = ImageHolder.ScaleType.fit_auto;
    private int mWidth = -1;
    private int mHeight = -1;

    private RichText(String html) {
        mHtml = html == null ? "" : html;
    }

    /** pictures that were downloaded once are read from this app's cache folder */
    public static void initCacheDir(Context context) {
        sCacheDir = new File(context.getCacheDir(), "richText");
        sCacheDir.mkdirs();
    }

    /**
     * Gives the RichText itself, so scaleType and size are set on it directly; in RichText,
     * fromHtml gives a config builder on which these are set before into.
     */
    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    public RichText scaleType(ImageHolder.ScaleType scaleType) {
        mScaleType = scaleType;
        return this;
    }

    /** the size (px) of every picture (default: its own, at most the TextView's width) */
    public RichText size(int width, int height) {
        mWidth = width;
        mHeight = height;
        return this;
    }

    public RichText into(final TextView textView) {
        final WeakReference<TextView> ref = new WeakReference<>(textView);
        Html.ImageGetter getter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The picture's place stays empty while loading and stays empty if reading fails;
                // RichText can show placeholder and error images instead.
                PictureDrawable d = new PictureDrawable();
                load(source, d, ref);
                return d;
            }
        };
        SHOWN.put(textView, this);
        textView.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(mHtml, Html.FROM_HTML_MODE_LEGACY, getter, null)
                : Html.fromHtml(mHtml, getter, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    private void load(final String source, final PictureDrawable d, final WeakReference<TextView> ref) {
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = read(source);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        TextView tv = ref.get();
                        if (bitmap == null || tv == null || SHOWN.get(tv) != RichText.this) {
                            return;
                        }
                        d.set(bitmap, fit(bitmap, tv));
                        tv.setText(tv.getText());
                    }
                });
            }
        });
    }

    /** the place of the picture in the text, by scale type and size */
    private Rect fit(Bitmap b, TextView tv) {
        int avail = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        if (avail <= 0) {
            avail = tv.getResources().getDisplayMetrics().widthPixels;
        }
        int w = mWidth == ImageHolder.MATCH_PARENT ? avail : Math.min(mWidth > 0 ? mWidth : b.getWidth(), avail);
        int h = mScaleType == ImageHolder.ScaleType.center_crop && mHeight > 0 ? mHeight
                : w * b.getHeight() / Math.max(1, b.getWidth());
        return new Rect(0, 0, w, Math.max(1, h));
    }

    private static Bitmap read(String source) {
        try {
            if (source == null || source.isEmpty()) {
                return null;
            }
            if (!source.startsWith("http://") && !source.startsWith("https://")) {
                return BitmapFactory.decodeFile(source.startsWith("file://") ? source.substring(7) : source);
            }
            File cached = sCacheDir == null ? null : new File(sCacheDir, Integer.toHexString(source.hashCode()));
            if (cached != null && cached.length() > 0) {
                return BitmapFactory.decodeFile(cached.getPath());
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(source).openConnection();
            try (InputStream in = conn.getInputStream()) {
                if (cached == null) {
                    return BitmapFactory.decodeStream(in);
                }
                try (OutputStream out = new FileOutputStream(cached)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
            } finally {
                conn.disconnect();
            }
            return BitmapFactory.decodeFile(cached.getPath());
        } catch (Exception e) {
            if (debugMode) {
                Log.w("RichText", "picture " + source, e);
            }
            return null;
        }
    }

    /** the picture's place in the text: empty until the picture has loaded */
    private static class PictureDrawable extends BitmapDrawable {

        private Bitmap mBitmap;
        private final Rect mSrc = new Rect();

        void set(Bitmap bitmap, Rect bounds) {
            mBitmap = bitmap;
            // center_crop: the middle part of the picture with the shape of the bounds
            float scale = Math.max(bounds.width() / (float) bitmap.getWidth(), bounds.height() / (float) bitmap.getHeight());
            int sw = Math.min(bitmap.getWidth(), (int) (bounds.width() / scale));
            int sh = Math.min(bitmap.getHeight(), (int) (bounds.height() / scale));
            mSrc.set((bitmap.getWidth() - sw) / 2, (bitmap.getHeight() - sh) / 2, (bitmap.getWidth() + sw) / 2, (bitmap.getHeight() + sh) / 2);
            setBounds(bounds);
        }

        @Override
        public void draw(Canvas canvas) {
            if (mBitmap != null) {
                canvas.drawBitmap(mBitmap, mSrc, getBounds(), getPaint());
            }
        }
    }
}
