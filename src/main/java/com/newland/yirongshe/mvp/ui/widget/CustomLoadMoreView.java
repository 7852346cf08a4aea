package com.newland.yirongshe.mvp.ui.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.newland.yirongshe.R;

/**
 * The load-more row of the quiz list: "loading" while a page is fetched, "no more" at the end.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
