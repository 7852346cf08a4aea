/*
 * Hosts an AgentWebFragment in container_framelayout and passes it the "url" extra from the
 * launching intent along with a non-shop flag. Back and other key presses go to the fragment
 * first, and only unhandled ones reach the activity.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.ui.fragment.AgentWebFragment;

public class WebViewActivity extends BaseActivity {

    private AgentWeb mAgentWeb;
    private AgentWebFragment mAgentWebFragment;

    LinearLayout mLlWebView;

    private String url;
    private TextView tv_title;

    private FragmentManager mFragmentManager;
    private MiddlewareWebChromeBase mMiddleWareWebChrome;
    private MiddlewareWebClientBase mMiddleWareWebClient;

    private RelativeLayout mRlTopbg;


    /**
     * Left empty, so nothing is injected into this activity.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true).statusBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.5f)
                .init();


        setHeadVisibility(View.GONE);

        // AgentWeb debug mode is turned on only when the app is built debuggable.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AgentWebConfig.debug(); //调试模式
        }

        // Requires the launching intent to carry extras; reading them when they are absent throws.
        Bundle bundle = getIntent().getExtras();
        url = bundle.getString("url");  //webview打开的链接地址
        String type = bundle.getString("type"); //标识变量

        mFragmentManager = getSupportFragmentManager();//获取Fragment管理器
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Bundle bundle1 = new Bundle();
        mAgentWebFragment = AgentWebFragment.getInstance(bundle1);
        transaction.add(R.id.container_framelayout, mAgentWebFragment, AgentWebFragment.class.getName());//添加网页Fragment

        // bundle1 is filled after getInstance received it, so the fragment sees these values only
        // if it keeps that same Bundle object and reads it no earlier than this.
        bundle1.putString("url_key", url); //将链接地址传到Fragment界面中
        bundle1.putBoolean("isHomeShop", false); //标识是否为商城界面
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Falls back to the activity default handling when the fragment is absent or does not
        // consume the key.
        if (null != mAgentWebFragment) {
            if (mAgentWebFragment.onFragmentKeyDown(keyCode, event)) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

}
