/*
 * Shows a fixed order example layout under a white status bar and a set title, with nothing
 * injected.
 */
package com.newland.yirongshe.mvp.ui.activity;

import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;

/**
 * 订单界面示例
 */
public class OrderDemoActivity extends BaseActivity {
    @Override
    protected void initView() {
        setStatusBarStyles(true,R.color.white,true);
        setTitle("查看示例");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_demo;
    }

    @Override
    protected void initInjector() {

    }
}
