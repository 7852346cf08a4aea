/*
 * Hosts the chat screen. initView hides the base header, styles the status bar, and places a
 * single ChatFragment in fl_container. The fragment is first looked up by its class-name tag, so
 * when the fragment manager has restored it, the existing instance is shown instead of a second
 * one being added.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.ui.fragment.ChatFragment;

public class TuiKitChatActivity extends BaseActivity {

    ChatFragment chatFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuikit_chat;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        setTitle("消息");
        setHeadVisibility(View.GONE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.5f)
                .init();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The tag read here is the one written by add below.
        chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag(ChatFragment.class.getName());
        if (null != chatFragment) {
            ft.show(chatFragment);
            ft.commit();
        } else {
            chatFragment = new ChatFragment();
            ft.add(R.id.fl_container, chatFragment, ChatFragment.class.getName());
            ft.commit();
        }
    }
}
