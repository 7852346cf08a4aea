// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): the default load-more footer, a spinner and a line of text.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

class ClassicsFooterView extends LinearLayout implements RefreshFooter {

    private final ProgressBar mProgress;
    private final TextView mText;
    private boolean mNoMoreData;

    ClassicsFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int height = (int) (60 * getResources().getDisplayMetrics().density);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Only a spinner and a line of text here, while the library's ClassicsFooter also draws an
        // arrow next to the text while the footer is being pulled.
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        addView(mProgress, new LayoutParams(size, size));
        mText = new TextView(context);
        mText.setText("上拉加载更多");
        addView(mText);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(float percent) {
        if (!mNoMoreData) {
            mText.setText(percent >= 1 ? "释放立即加载" : "上拉加载更多");
        }
    }

    @Override
    public void onLoading() {
        mProgress.setVisibility(VISIBLE);
        mText.setText("正在加载...");
    }

    @Override
    public void onFinish(boolean success) {
        mProgress.setVisibility(GONE);
        if (!mNoMoreData) {
            mText.setText(success ? "加载完成" : "加载失败");
        }
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
    }
}
