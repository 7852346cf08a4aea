package com.newland.yirongshe.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

/**
 * A button that repeats its click while it is held: a long press clicks at once and then every
 * REPEAT_INTERVAL ms for as long as the button (or the row it sits in, which may forward its own
 * long press here) stays pressed.
 */
public class LongClickButton extends AppCompatButton {

    private static final long REPEAT_INTERVAL = 100;

    private final Runnable mRepeat = new Runnable() {
        @Override
        public void run() {
            if (isHeld()) {
                performClick();
                postDelayed(this, REPEAT_INTERVAL);
            }
        }
    };

    public LongClickButton(Context context) {
        this(context, null);
    }

    public LongClickButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.buttonStyle);
    }

    public LongClickButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                removeCallbacks(mRepeat);
                performClick();
                postDelayed(mRepeat, REPEAT_INTERVAL);
                return true;
            }
        });
    }

    private boolean isHeld() {
        return isPressed() || (getParent() instanceof View && ((View) getParent()).isPressed());
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mRepeat);
        super.onDetachedFromWindow();
    }
}
