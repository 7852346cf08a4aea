/*
 * Displays the HTML content of one message passed in by XiaoxiActivity inside an AgentWeb view.
 * The intent extras details and basePath must be present, since the content is read from the bean
 * straight away and the base path is used to complete image sources.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.entity.XiaoxiOneBean;

public class XiaoxiDetailsActivity extends BaseActivity {

    private String baseurl;
    private XiaoxiOneBean list;
    private TextView content;
    private LinearLayout mLlWebView;
    private AgentWeb mAgentWeb;

    @Override
    protected void initView() {
        setTitle("消息详情");
        setStatusBarStyles(true, R.color.white, true);

        list = (XiaoxiOneBean) getIntent().getSerializableExtra("details");
        baseurl = getIntent().getStringExtra("basePath");

        mLlWebView = (LinearLayout) this.findViewById(R.id.ll_webView);

        // AgentWeb is created inside ll_webView, filling it, and loads no URL; the page comes from
        // the message HTML below.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mLlWebView, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件
                .useDefaultIndicator()//使用默认进度条
                .createAgentWeb()
                .ready()
                .go(null);

        String s = list.getCONTENT();

        // The HTML is loaded with a null base URL, so sources starting with /gdyns are made
        // absolute: src="/gdyns/a.png" becomes the base path followed by /gdyns/a.png.
        if (s.contains("src=\"/gdyns")) {
            s = s.replaceAll("src=\"/gdyns", "src=\"" + baseurl + "/gdyns");
        }

        mAgentWeb.getUrlLoader().loadDataWithBaseURL(null, s, "text/html", "utf-8",null);

    }

    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xinwendetails;
    }
}
