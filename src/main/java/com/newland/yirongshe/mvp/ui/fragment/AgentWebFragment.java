/*
 * Hosts a web page in AgentWeb inside the fl_web container and loads the url from the fragment
 * arguments as soon as the view is built. The header title follows each title the WebChromeClient
 * receives. Both the back control and the hardware key walk the web history first. The AgentWeb
 * instance is created in initView and torn down in onDestroyView.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseFragment;
import com.newland.yirongshe.app.util.FragmentKeyDown;

/**
 * 网页页面：参数 url_key 为打开的链接，isHomeShop 为是否商城界面
 */
public class AgentWebFragment extends BaseFragment implements FragmentKeyDown {
    public static final String URL_KEY = "url_key";
    public static final String IS_HOME_SHOP = "isHomeShop";

    private AgentWeb mAgentWeb;
    private TextView mTvTitle;

    /**
     * The bundle must hold URL_KEY, because initView reads the arguments without a null check;
     * IS_HOME_SHOP defaults to false.
     */
    public static AgentWebFragment getInstance(Bundle bundle) {
        AgentWebFragment fragment = new AgentWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_agentweb;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        String url = bundle.getString(URL_KEY);
        boolean isHomeShop = bundle.getBoolean(IS_HOME_SHOP, false);

        TextView tvBack = rootView.findViewById(R.id.tv_back);
        mTvTitle = rootView.findViewById(R.id.tv_title);
        FrameLayout flWeb = rootView.findViewById(R.id.fl_web);
        // 商城界面没有可返回的上一页面
        tvBack.setVisibility(isHomeShop ? View.GONE : View.VISIBLE);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // back returns false when there is no earlier web page, and only then is the host
                // activity finished.
                if (!mAgentWeb.back()) {
                    getActivity().finish();
                }
            }
        });

        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(flWeb, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        mTvTitle.setText(title);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        // Returns false while AgentWeb is not yet built, which lets the host handle the key.
        // Otherwise a true result means AgentWeb used the key, for example to go back in the web
        // history.
        return mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event);
    }

    @Override
    public void onDestroyView() {
        if (mAgentWeb != null) {
            // Destroys the web view through AgentWeb's lifecycle before the fragment's views are
            // released.
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroyView();
    }
}
