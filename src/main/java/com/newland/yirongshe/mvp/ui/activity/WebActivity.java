/*
 * Opens the page named by the "url" extra inside an AgentWeb view placed in the container layout,
 * with a white status bar and a toolbar title text view. The base class reads its settings through
 * the overridden getters: URL, parent view, and progress indicator colour and height. Back
 * navigation, from both the toolbar arrow and the back key, first tries to go back in web history
 * and closes the screen only when that is not possible.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseAgentWebActivity;

public class WebActivity extends BaseAgentWebActivity{

    private Button returnBtn;
    private TextView mTitleTextView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web);

        // The status bar is white, so dark status bar icons are requested to keep them visible.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.5f)
                .init();

        LinearLayout linearLayout = findViewById(R.id.container);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The built-in toolbar title is cleared so only toolbar_title shows the page title, set in
        // setTitle.
        mToolbar.setTitle("");
        mTitleTextView = (TextView) findViewById(R.id.toolbar_title);
        mTitleTextView.setTextColor(Color.parseColor("#333333"));
        mTitleTextView.setTextSize(18);

        returnBtn = (Button) findViewById(R.id.btnRight);
        returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mToolbar.setNavigationIcon(R.drawable.ic_return);
        // mAgentWeb.back() returns false when there is no earlier page, so only then is the
        // activity finished.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mAgentWeb.back()) {
                    WebActivity.this.finish();
                }
            }
        });

    }

    @Override
    protected int getIndicatorColor() {
        return Color.parseColor("#2FD962");
    }

    @Override
    protected int getIndicatorHeight() {
        return 1;
    }

    @Override
    protected void setTitle(WebView view, String title) {
        super.setTitle(view, title);
        // Titles longer than 10 characters are cut to their first 10 plus "...", so a 15-character
        // title becomes 13 characters. Null or empty titles pass through unchanged.
        if (!TextUtils.isEmpty(title) && title.length() > 10) {
            title = title.substring(0, 10).concat("...");
        }
        mTitleTextView.setText(title);

    }

    @Nullable
    @Override
    protected String getUrl() {
        // Requires the launching intent to carry extras; a missing "url" key returns null.
        return getIntent().getExtras().getString("url");
    }

    @NonNull
    @Override
    protected ViewGroup getAgentWebParent() {
        return (ViewGroup) findViewById(R.id.container);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The web view gets the key first, so back moves through page history before the activity
        // default handling runs.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
