/*
 * Sizes a ViewPager's height to the page on screen. Pages hand their root views to
 * setObjectForPosition. onMeasure looks up the view of the current item, measures it with
 * unlimited height and pins the pager to exactly that height. A page change or a new registration
 * triggers a fresh layout, so the height follows the page.
 */
package com.newland.yirongshe.mvp.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager as tall as the page it shows. Each page registers its root view with
 * setObjectForPosition; the pager measures the current one.
 */
public class CustomViewpager extends ViewPager {

    private final Map<Integer, View> mChildrenViews = new HashMap<>();

    public CustomViewpager(Context context) {
        this(context, null);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    public void setObjectForPosition(View view, int position) {
        // A second view registered for the same position replaces the first.
        mChildrenViews.put(position, view);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildrenViews.get(getCurrentItem());
        if (child != null) {
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
