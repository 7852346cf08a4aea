/*
 * Shows a web page for adding a product inside the ll_view container, using AgentWeb. initView
 * reads the user object cached under the key "user". Only when that object exists and has a
 * non-empty token does it build mAgentWeb and open WebserviceUtils.ADD_PRO with the token
 * appended. Otherwise it shows a toast and mAgentWeb stays null. That is why the pause, resume,
 * destroy and key overrides each check for null before forwarding to AgentWeb's web lifecycle or
 * key handling.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.lqm.android.library.commonutils.ACache;
import com.lqm.android.library.commonutils.LogUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.WebserviceUtils;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;

public class AddNlkcProductActivity extends BaseActivity {

    @BindView(R.id.ll_view)
    LinearLayout llView;

    /**
     * Null until initView finds a user with a token. The lifecycle and key overrides read it
     * afterwards.
     */
    private AgentWeb mAgentWeb;

    private AppUserInfo mUserInfo;

    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_nlkcproduct;
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("添加产品");

        mUserInfo = (AppUserInfo) ACache.get(getContext()).getAsObject("user");
        // A missing cache entry and an empty token end the same way: only a toast, and the page
        // stays blank.
        if (mUserInfo == null) {
            ToastUitl.showShort("登陆数据获取失败");
        } else {
            if (TextUtils.isEmpty(mUserInfo.getToken())) {
                ToastUitl.showShort("省追溯token获取失败");
            } else {
                // -1 is MATCH_PARENT for both width and height, so the web view fills ll_view. The
                // token is concatenated directly after the ADD_PRO prefix, with no separator added
                // here.
                mAgentWeb = AgentWeb.with(this)
                        .setAgentWebParent(llView, new LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator()
                        .createAgentWeb()
                        .ready()
                        .go(WebserviceUtils.ADD_PRO + mUserInfo.getToken());
                // The token is left out of the log
                LogUtils.logd("aa====" + WebserviceUtils.ADD_PRO);
            }
        }
    }

    @Override
    protected void onPause() {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first. The activity's default handling runs only when AgentWeb
        // reports it did not consume the key, or when no page was ever created.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
