// Stand-in for zhengsr's BannerViewPager (com.zhengsr.viewpagerlib): a ViewPager that inflates one page per data item, drives the indicator and, with banner_isloop, turns the pages on its own in a loop.
package com.zhengsr.viewpagerlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zhengsr.viewpagerlib.R;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;

import java.util.List;

public class BannerViewPager extends ViewPager {

    /** how many rounds of the pages a looping banner can be swiped through */
    private static final int LOOP_ROUNDS = 1000;
    private final boolean mLoop;
    private final int mLoopTime;
    private int mCount;
    private ViewPager.OnPageChangeListener mIndicator;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            setCurrentItem(getCurrentItem() + 1);
            postDelayed(this, mLoopTime);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BannerViewPager);
        mLoop = ta.getBoolean(R.styleable.BannerViewPager_banner_isloop, false);
        mLoopTime = ta.getInt(R.styleable.BannerViewPager_banner_looptime, 3000);
        ta.recycle();
        super.addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mIndicator != null && mCount > 0) {
                    mIndicator.onPageScrolled(position % mCount, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null && mCount > 0) {
                    mIndicator.onPageSelected(position % mCount);
                }
            }
        });
    }

    private boolean looping() {
        return mLoop && mCount > 1;
    }

    /** one page per item of bean.datas, inflated from layoutId and filled by the listener */
    public <T> void setPageListener(PageBean bean, final int layoutId, final PageHelperListener<T> listener) {
        @SuppressWarnings("unchecked") final List<T> datas = (List<T>) bean.datas;
        mCount = datas.size();
        mIndicator = null;
        // Only ZoomIndicator and TransIndicator are driven here; any other view set as the
        // indicator is left as it is, while the library also drives its other indicators, such as
        // NormalIndicator and TextIndicator.
        if (bean.indicator instanceof ZoomIndicator) {
            ((ZoomIndicator) bean.indicator).addPagerData(mCount);
            mIndicator = (ZoomIndicator) bean.indicator;
        } else if (bean.indicator instanceof TransIndicator) {
            ((TransIndicator) bean.indicator).addPagerData(mCount);
            mIndicator = (TransIndicator) bean.indicator;
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return looping() ? mCount * LOOP_ROUNDS : mCount;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                listener.getItemView(view, datas.get(position % mCount));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (looping()) {
            setCurrentItem(mCount * LOOP_ROUNDS / 2, false);
        }
        startLoop();
    }

    /** the app's listeners see the item's index, not the place in the loop */
    @Override
    public void addOnPageChangeListener(@NonNull final OnPageChangeListener listener) {
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(mCount > 0 ? position % mCount : position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(mCount > 0 ? position % mCount : position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    private void startLoop() {
        removeCallbacks(mNextPage);
        if (looping() && isAttachedToWindow()) {
            postDelayed(mNextPage, mLoopTime);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mNextPage);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }
}
