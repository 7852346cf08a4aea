/*
 * Base fragment for ViewPager pages that turns visibility hints into onFragmentVisibleChange calls
 * and runs lazyLoad once, the first time the page is reported visible. setUserVisibleHint ignores
 * hints that arrive before rootView is set, so subclasses must assign rootView when creating their
 * view. onViewCreated covers a page that is already visible when its view is created and that has
 * handled no hint since onCreate. onVisible runs on every change to visible.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

public abstract class ViewPagerFragment extends Fragment {

    private boolean isFragmentVisible;
    /**
     * Set after lazyLoad runs and never cleared here, so lazyLoad runs at most once per instance.
     */
    private boolean isLoad;
    protected View rootView;
    /**
     * True once a hint has been handled with a view present; it is reset in onCreate.
     */
    private boolean hasCreateView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("lqm", "setUserVisibleHint() -> isVisibleToUser: " + isVisibleToUser);
        if (rootView == null) {
            return;
        }
        hasCreateView = true;
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        // A hidden hint only reports a change after a visible one, so repeated hidden hints do
        // nothing.
        if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Example: the first page of a pager may get its visible hint before its view exists; that
        // hint is ignored above, so this check makes the first visible call happen here instead.
        if (!hasCreateView && getUserVisibleHint()) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        }
    }

    private void initVariable() {
        hasCreateView = false;
        isFragmentVisible = false;
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.w("lqm", "onFragmentVisibleChange -> isVisible: " + isVisible);
        if (isVisible) {
            // load data only the first time the fragment becomes visible
            if (!isLoad) {
                lazyLoad();
                isLoad = true;
            }
            onVisible();
        }
    }

    public void onVisible() {
    }

    public abstract void lazyLoad();
}
