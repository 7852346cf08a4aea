// Stand-in for Q42's ScrollingImageView (com.q42.android.scrollingimageview): its picture (android:src), fitted to the view's height and repeated, scrolls to the left once start() is called.
package com.q42.android.scrollingimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScrollingImageView extends ImageView {

    /** px per frame */
    private final float mSpeed;
    private float mOffset;
    private boolean mRunning;

    public ScrollingImageView(Context context) {
        this(context, null);
    }

    public ScrollingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Speed is fixed here at one dp per frame; the library reads it from the view's speed
        // attribute.
        mSpeed = getResources().getDisplayMetrics().density;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        int w = Math.max(1, Math.round(d.getIntrinsicWidth() * getHeight() / (float) d.getIntrinsicHeight()));
        d.setBounds(0, 0, w, getHeight());
        for (float x = -mOffset; x < getWidth(); x += w) {
            canvas.save();
            canvas.translate(x, 0);
            d.draw(canvas);
            canvas.restore();
        }
        if (mRunning) {
            mOffset = (mOffset + mSpeed) % w;
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mRunning = false;
        super.onDetachedFromWindow();
    }
}
