/*
 * Chooses which chat fragment fills fl_container from the intent's data URI, sets the title to
 * match, and adds the fragment in one transaction.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.net.Uri;
import android.support.v4.app.Fragment;

import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.fragment.ConversationListFragment;

/**
 * 客服消息：会话列表；由 RongIM.startConversation 打开时(rong://包名/conversation/类型?targetId=..&title=..)显示该会话
 */
public class SellerChatActivity extends BaseActivity {

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        Uri data = getIntent().getData();
        Fragment fragment;
        if (data == null) {
            setTitle("客服消息");
            fragment = new ConversationListFragment();
        } else {
            // getQueryParameter returns null when the URI has no title parameter, so the title
            // passed on is then null.
            setTitle(data.getQueryParameter("title"));
            fragment = new ConversationFragment();
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seller_chat;
    }
}
