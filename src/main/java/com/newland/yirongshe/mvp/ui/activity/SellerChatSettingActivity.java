/*
 * Opens the phrase settings screen when the tv_short_word row is tapped and otherwise only sets
 * its title.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.view.View;

import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;

/**
 * 客服设置
 */
public class SellerChatSettingActivity extends BaseActivity {

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        setTitle("客服设置");
        findViewById(R.id.tv_short_word).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No type extra is passed, so the phrase screen opens in management mode rather
                // than pick mode.
                startActivity(SellerChatEdtShortWordActivity.class);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seller_chat_setting;
    }
}
