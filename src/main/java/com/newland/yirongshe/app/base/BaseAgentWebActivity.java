/*
 * Base for activities that show one web page through AgentWeb. Calling setContentView(int) first
 * inflates the layout and then builds the AgentWeb inside the parent view returned by
 * getAgentWebParent. Page titles go from the chrome client to setTitle(WebView, String). The
 * activity's pause, resume and destroy events are passed on to the web view's lifecycle, so the
 * page stops and frees its work along with the screen.
 */
package com.newland.yirongshe.app.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;

/**
 * 网页Activity基类：setContentView 之后在 getAgentWebParent() 里建好 AgentWeb（进度条颜色和高度由子类给出）并打开 getUrl()，
 * 网页标题交给 setTitle(WebView, String)。
 */
public abstract class BaseAgentWebActivity extends AppCompatActivity {

    protected AgentWeb mAgentWeb;

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            setTitle(view, title);
        }
    };

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after super.setContentView so that getAgentWebParent can find its view in the
        // layout just inflated. A subclass that never calls this int overload never gets an
        // mAgentWeb.
        buildAgentWeb();
    }

    private void buildAgentWeb() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getAgentWebParent(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getIndicatorColor(), getIndicatorHeight())
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb()
                .ready()
                .go(getUrl());
    }

    /**
     * Empty by default, so received titles are ignored unless a subclass overrides this.
     */
    protected void setTitle(WebView view, String title) {
    }

    @Nullable
    protected abstract String getUrl();

    @NonNull
    protected abstract ViewGroup getAgentWebParent();

    protected abstract int getIndicatorColor();

    /**
     * 进度条高度（dp）
     */
    protected abstract int getIndicatorHeight();

    @Override
    protected void onPause() {
        // mAgentWeb stays null until setContentView(int) has run, which is why this check and the
        // ones below are needed.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
