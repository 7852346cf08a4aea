/*
 * A fragment that only gives BaseFragment the fragment_shop layout; its injection, view setup and
 * lazy-load hooks do nothing.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseFragment;

public class ShopFragment extends BaseFragment {
    /**
     * Instantiates a new Shop fragment.
     *
     * @return the shop fragment
     */
    public static ShopFragment getInstance() {
        ShopFragment sf = new ShopFragment();
        return sf;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void lazyLoad() {

    }
}
