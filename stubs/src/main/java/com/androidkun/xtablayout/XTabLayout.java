// Stand-in for XTabLayout (com.androidkun.xtablayout): a strip of tabs (fixed width or scrolling) with an indicator, optionally driven by a ViewPager.
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private final TabStrip mTabStrip;
    private final int mSelectedColor;
    private Tab mSelectedTab;
    private int mMode = MODE_FIXED;

    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private DataSetObserver mPagerObserver;
    private ViewPager.OnPageChangeListener mPageListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // Colours come only from the theme's colorAccent here, with pink when the theme has none,
        // and the hard-coded grey is used for unselected text. Unlike XTabLayout, this stub does
        // not read the layout's own XML attributes (mode, indicator colour, text colours and
        // sizes); `attrs` goes no further than `super`.
        TypedValue accent = new TypedValue();
        mSelectedColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? accent.data : 0xFFFF4081;
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @NonNull
    public Tab newTab() {
        return new Tab(this);
    }

    /** Adds the tab at the end; the first tab added is selected. */
    public void addTab(@NonNull Tab tab) {
        mTabs.add(tab);
        mTabStrip.addView(tab.mView);
        applyMode(tab.mView);
        tab.updateView();
        if (mSelectedTab == null) {
            selectTab(tab);
        }
    }

    @Nullable
    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return mSelectedTab != null ? mTabs.indexOf(mSelectedTab) : -1;
    }

    public void removeAllTabs() {
        mTabs.clear();
        mTabStrip.removeAllViews();
        mSelectedTab = null;
    }

    public void setTabMode(int mode) {
        mMode = mode;
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            applyMode(mTabStrip.getChildAt(i));
        }
        mTabStrip.requestLayout();
    }

    private void applyMode(View tabView) {
        boolean fixed = mMode == MODE_FIXED;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                fixed ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, fixed ? 1 : 0);
        tabView.setLayoutParams(lp);
        tabView.setMinimumWidth(fixed ? 0 : dp(72));
    }

    public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /** Tabs follow the pager's pages (titles from the adapter); choosing a tab turns the page and the other way round. */
    public void setupWithViewPager(@Nullable final ViewPager viewPager) {
        if (mViewPager != null && mPageListener != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        if (viewPager == null) {
            setPagerAdapter(null);
            return;
        }
        // Only page selection is followed, and scroll offsets are ignored. Unlike XTabLayout,
        // whose indicator moves with a ViewPager while a page is dragged, the indicator here jumps
        // to the new tab once the page settles.
        mPageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != mSelectedTab) {
                    selectTab(tab);
                }
            }
        };
        viewPager.addOnPageChangeListener(mPageListener);
        setPagerAdapter(viewPager.getAdapter());
    }

    /** Replaces the tabs with one per page of the adapter, titled by its page titles. */
    public void setTabsFromPagerAdapter(@Nullable PagerAdapter adapter) {
        setPagerAdapter(adapter);
    }

    private void setPagerAdapter(PagerAdapter adapter) {
        if (mPagerAdapter != null && mPagerObserver != null) {
            mPagerAdapter.unregisterDataSetObserver(mPagerObserver);
        }
        mPagerAdapter = adapter;
        if (adapter != null) {
            if (mPagerObserver == null) {
                mPagerObserver = new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        populateFromPagerAdapter();
                    }
                };
            }
            adapter.registerDataSetObserver(mPagerObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (mPagerAdapter == null) {
            return;
        }
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            addTab(newTab().setText(mPagerAdapter.getPageTitle(i)));
        }
        if (mViewPager != null) {
            Tab tab = getTabAt(mViewPager.getCurrentItem());
            if (tab != null && tab != mSelectedTab) {
                selectTab(tab);
            }
        }
    }

    void selectTab(Tab tab) {
        Tab previous = mSelectedTab;
        if (previous == tab) {
            for (int i = mListeners.size() - 1; i >= 0; i--) {
                mListeners.get(i).onTabReselected(tab);
            }
            return;
        }
        mSelectedTab = tab;
        if (previous != null) {
            previous.updateView();
            for (int i = mListeners.size() - 1; i >= 0; i--) {
                mListeners.get(i).onTabUnselected(previous);
            }
        }
        tab.updateView();
        mTabStrip.invalidate();
        scrollToTab(tab);
        int position = tab.getPosition();
        if (mViewPager != null && position >= 0 && mViewPager.getCurrentItem() != position
                && mViewPager.getAdapter() != null && position < mViewPager.getAdapter().getCount()) {
            mViewPager.setCurrentItem(position);
        }
        for (int i = mListeners.size() - 1; i >= 0; i--) {
            mListeners.get(i).onTabSelected(tab);
        }
    }

    private void scrollToTab(final Tab tab) {
        post(new Runnable() {
            @Override
            public void run() {
                View view = tab.mView;
                if (view.getParent() == mTabStrip) {
                    smoothScrollTo(view.getLeft() - (getWidth() - view.getWidth()) / 2, 0);
                }
            }
        });
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The row of tab views; draws the indicator under the selected one. */
    private class TabStrip extends LinearLayout {
        private final Paint mPaint = new Paint();

        TabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
            mPaint.setColor(mSelectedColor);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (mSelectedTab != null && mSelectedTab.mView.getParent() == this) {
                View view = mSelectedTab.mView;
                // The indicator is a fixed bar 2dp high in the accent colour, redrawn at the
                // selected tab with no slide animation. XTabLayout animates the indicator between
                // tabs and lets its height and colour be set.
                canvas.drawRect(view.getLeft(), getHeight() - dp(2), view.getRight(), getHeight(), mPaint);
            }
        }
    }

    public static final class Tab {
        private final XTabLayout mParent;
        private final LinearLayout mView;
        private final TextView mTextView;
        private CharSequence mText;
        private View mCustomView;

        Tab(XTabLayout parent) {
            mParent = parent;
            Context context = parent.getContext();
            mView = new LinearLayout(context);
            mView.setOrientation(LinearLayout.VERTICAL);
            mView.setGravity(Gravity.CENTER);
            mView.setMinimumHeight(parent.dp(48));
            mView.setPadding(parent.dp(12), 0, parent.dp(12), 0);
            mTextView = new TextView(context);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setMaxLines(1);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTextView.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{parent.mSelectedColor, 0xFF666666}));
            mView.addView(mTextView);
            mView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        @NonNull
        public Tab setText(@Nullable CharSequence text) {
            mText = text;
            updateView();
            return this;
        }

        @Nullable
        public CharSequence getText() {
            return mText;
        }

        @NonNull
        public Tab setCustomView(@Nullable View view) {
            if (mCustomView != null) {
                mView.removeView(mCustomView);
            }
            mCustomView = view;
            if (view != null) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                mView.addView(view);
            }
            updateView();
            return this;
        }

        @Nullable
        public View getCustomView() {
            return mCustomView;
        }

        /** The tab's index in its layout, -1 when not added. */
        public int getPosition() {
            return mParent.mTabs.indexOf(this);
        }

        public boolean isSelected() {
            return mParent.mSelectedTab == this;
        }

        public void select() {
            if (getPosition() >= 0) {
                mParent.selectTab(this);
            }
        }

        void updateView() {
            mTextView.setText(mText);
            mTextView.setVisibility(mCustomView == null ? View.VISIBLE : View.GONE);
            mView.setSelected(isSelected());
        }
    }
}
