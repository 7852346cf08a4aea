package com.elmevio.floatingview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A view that follows the finger while dragged and snaps to the nearer side edge when let go.
 * Subclasses call the touch steps from their own onTouchEvent.
 */
public class FloatingMagnetView extends FrameLayout {

    private static final long MOVE_DURATION = 400;
    /** One display frame: the glide to the edge moves once a frame. */
    private static final long FRAME = 16;

    protected MoveAnimator mMoveAnimator;

    private float mOriginalRawX;
    private float mOriginalRawY;
    private float mOriginalX;
    private float mOriginalY;
    private float mMaxMove;
    private int mScreenWidth;
    private int mScreenHeight;
    private final int mTouchSlop;

    public FloatingMagnetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mMoveAnimator = new MoveAnimator();
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    /** Remembers where the touch and the view started. */
    protected void changeOriginalTouchParams(MotionEvent event) {
        mOriginalX = getX();
        mOriginalY = getY();
        mOriginalRawX = event.getRawX();
        mOriginalRawY = event.getRawY();
        mMaxMove = 0;
    }

    /** The room the view can move in: its parent's size less its own. */
    protected void updateSize() {
        View parent = (View) getParent();
        if (parent != null) {
            mScreenWidth = parent.getWidth() - getWidth();
            mScreenHeight = parent.getHeight() - getHeight();
        }
    }

    /** Moves the view by the distance the finger moved since the touch began, kept on screen. */
    protected void updateViewPosition(MotionEvent event) {
        float dx = event.getRawX() - mOriginalRawX;
        float dy = event.getRawY() - mOriginalRawY;
        mMaxMove = Math.max(mMaxMove, Math.max(Math.abs(dx), Math.abs(dy)));
        setX(clamp(mOriginalX + dx, mScreenWidth));
        setY(clamp(mOriginalY + dy, mScreenHeight));
    }

    private static float clamp(float value, int max) {
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }

    /** Slides the view to the left or right edge, whichever is nearer. */
    protected void moveToEdge() {
        float destX = getX() + getWidth() / 2f < (mScreenWidth + getWidth()) / 2f ? 0 : mScreenWidth;
        mMoveAnimator.start(destX, getY());
    }

    /** True when the finger stayed within the touch slop, i.e. the touch was a tap, not a drag. */
    protected boolean isOnClickEvent() {
        return mMaxMove < mTouchSlop;
    }

    protected class MoveAnimator implements Runnable {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private float startX;
        private float startY;
        private float destX;
        private float destY;
        private long startingTime;

        void start(float x, float y) {
            startX = getX();
            startY = getY();
            destX = x;
            destY = y;
            startingTime = SystemClock.uptimeMillis();
            handler.removeCallbacks(this);
            handler.post(this);
        }

        @Override
        public void run() {
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }
            float progress = Math.min(1, (SystemClock.uptimeMillis() - startingTime) / (float) MOVE_DURATION);
            setX(startX + (destX - startX) * progress);
            setY(startY + (destY - startY) * progress);
            if (progress < 1) {
                handler.postDelayed(this, FRAME);
            }
        }

        public void stop() {
            handler.removeCallbacks(this);
        }
    }
}
