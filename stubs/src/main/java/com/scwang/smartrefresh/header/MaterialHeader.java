// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): the Material-style refresh header, a round spinner over an optional coloured wave.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final ProgressBar mProgress;
    private boolean mShowBezierWave = true;
    private int mWaveColor;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        int height = (int) (60 * getResources().getDisplayMetrics().density);
        setMinimumHeight(height);
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        LayoutParams lp = new LayoutParams(size, size, Gravity.CENTER);
        addView(mProgress, lp);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        mShowBezierWave = show;
        applyWave();
        return this;
    }

    public MaterialHeader setColorSchemeColors(@ColorInt int... colors) {
        // Only the first colour is used, as a tint from API 21 on; the library's spinner cycles
        // through every colour given.
        if (colors.length > 0 && Build.VERSION.SDK_INT >= 21) {
            mProgress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
        return this;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (colors.length > 0) {
            mWaveColor = colors[0];
            applyWave();
        }
    }

    private void applyWave() {
        // The wave is only a flat background colour here; the library draws a curved wave under
        // the spinner.
        setBackgroundColor(mShowBezierWave ? mWaveColor : 0);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(float percent) {
        mProgress.setRotation(360 * Math.min(percent, 1f));
    }

    @Override
    public void onRefreshing() {
        mProgress.setVisibility(VISIBLE);
    }

    @Override
    public void onFinish(boolean success) {
        mProgress.setRotation(0);
    }
}
