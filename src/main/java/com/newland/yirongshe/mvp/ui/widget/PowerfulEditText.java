/*
 * Turns the field's right compound drawable into a text button that requests a verification code.
 * setCodeListener creates the drawable. setCodePhoneEnable and a running timer decide whether it
 * is clickable. After each label change, updateCodeState repaints it green or grey and reinstalls
 * it, so the field reserves its new width. Touches on the right padding belong to the button, and
 * a release there calls the listener only when the button is clickable.
 */
package com.newland.yirongshe.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An input field that can carry a "get code" button at its right end. The button appears once a
 * CodeListener is set; it is tappable after setCodePhoneEnable(true). A tap calls the listener,
 * and setSend() (the code was sent) starts a 60 s countdown during which the button is disabled.
 */
public class PowerfulEditText extends AppCompatEditText {

    /**
     * 60 000 ms, ticking every 1000 ms in setSend.
     */
    private static final long COUNT_DOWN = 60 * 1000;

    public interface CodeListener {
        void onClick();
    }

    private CodeListener mCodeListener;
    private CodeDrawable mCodeDrawable;
    private boolean mCodePhoneEnable;
    private CountDownTimer mTimer;

    public PowerfulEditText(Context context) {
        this(context, null);
    }

    public PowerfulEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PowerfulEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCodeListener(CodeListener codeListener) {
        this.mCodeListener = codeListener;
        // The drawable is built once, with the field's current text size; a later call only swaps
        // the listener.
        if (mCodeDrawable == null) {
            mCodeDrawable = new CodeDrawable(getTextSize());
            mCodeDrawable.setText("获取验证码");
            updateCodeState();
        }
    }

    /** Enables the button when the phone number is valid; it stays off while counting down. */
    public void setCodePhoneEnable(boolean enable) {
        // If this is called before setCodeListener, the flag is stored and takes effect when the
        // drawable is created.
        this.mCodePhoneEnable = enable;
        updateCodeState();
    }

    /** The code was sent: count down 60 s on the button, then offer to get a new one. */
    public void setSend() {
        if (mCodeDrawable == null) {
            return;
        }
        // A second setSend restarts the full 60 s instead of running two timers.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(COUNT_DOWN, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding absorbs tick jitter: 58 990 ms left shows 59s.
                mCodeDrawable.setText("重新获取(" + Math.round(millisUntilFinished / 1000.0) + "s)");
                updateCodeState();
            }

            @Override
            public void onFinish() {
                // Clearing the timer is what makes isCodeClickable true again.
                mTimer = null;
                mCodeDrawable.setText("重新获取");
                updateCodeState();
            }
        };
        // Sets the label and greys the button at once; mTimer is already non-null here.
        mCodeDrawable.setText("重新获取(" + COUNT_DOWN / 1000 + "s)");
        updateCodeState();
        mTimer.start();
    }

    private boolean isCodeClickable() {
        return mCodeListener != null && mCodePhoneEnable && mTimer == null;
    }

    private void updateCodeState() {
        if (mCodeDrawable == null) {
            return;
        }
        mCodeDrawable.setColor(isCodeClickable() ? 0xFF2E7D32 : 0xFF9E9E9E);
        // getCompoundDrawables lists left, top, right and bottom; only the right one is replaced,
        // and setting it again makes the field reread the bounds set by setText.
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], mCodeDrawable, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch at or right of where the right padding starts lands on the button and is
        // consumed, so the EditText does not handle it; other touches fall through.
        if (mCodeDrawable != null && event.getX() >= getWidth() - getTotalPaddingRight()) {
            if (event.getAction() == MotionEvent.ACTION_UP && isCodeClickable()) {
                mCodeListener.onClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the countdown so it cannot keep ticking on a detached view.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDetachedFromWindow();
    }

    /** Draws the button's label as the field's right-hand drawable. */
    private static class CodeDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private String mText = "";

        CodeDrawable(float textSize) {
            mPaint.setTextSize(textSize);
        }

        void setText(String text) {
            mText = text;
            // The bounds follow the label, so a longer label widens the drawable.
            setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
            invalidateSelf();
        }

        void setColor(int color) {
            mPaint.setColor(color);
            invalidateSelf();
        }

        @Override
        public int getIntrinsicWidth() {
            return (int) Math.ceil(mPaint.measureText(mText));
        }

        @Override
        public int getIntrinsicHeight() {
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Ascent is negative, so descent minus ascent gives the full line height.
            return (int) Math.ceil(fm.descent - fm.ascent);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Subtracting the negative ascent places the baseline so the top of the text meets the
            // top of the bounds.
            canvas.drawText(mText, getBounds().left, getBounds().top - mPaint.getFontMetrics().ascent, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
