// Stand-in for zhengsr's ZoomIndicator (com.zhengsr.viewpagerlib): a row of dots; the current page's dot is larger and solid.
package com.zhengsr.viewpagerlib.indicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class ZoomIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    public ZoomIndicator(Context context) {
        this(context, null);
    }

    public ZoomIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dot colour, size, spacing, the 1.5 scale and the 0.4 alpha are fixed here, while the
        // library's ZoomIndicator reads them from XML attributes such as its selector drawable.
        setGravity(Gravity.CENTER);
    }

    /** one dot per page; the first is current */
    public void addPagerData(int count) {
        removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xFF4CAF50);
            dot.setBackground(shape);
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            addView(dot, lp);
        }
        onPageSelected(0);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            float scale = i == position ? 1.5f : 1f;
            dot.setScaleX(scale);
            dot.setScaleY(scale);
            dot.setAlpha(i == position ? 1f : 0.4f);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
