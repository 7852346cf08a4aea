/*
 * Shows the authentication menu. initView reveals the rl_nlkc entry only to logged-in users with
 * cooperation 2. Every menu tap goes through onViewClicked. All taps except the web link go
 * through goPage, which rejects a missing login and checks the role id before starting the screen.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseFragment;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.ui.activity.AttestationYNActivity;
import com.newland.yirongshe.mvp.ui.activity.AttestationYNYPActivity;
import com.newland.yirongshe.mvp.ui.activity.LabelApplyActivity;
import com.newland.yirongshe.mvp.ui.activity.ReagentApplyActivity;

/**
 * 功能描述：认证
 */
public class AuthenticationFragment extends BaseFragment {
    @BindView(R.id.rl_nlkc)
    RelativeLayout rlNlkc;
    /**
     * Read once in initView; both the entry's visibility and every role check use this value.
     */
    private AppUserInfo mLoginData;

    public static AuthenticationFragment getInstance() {
        return new AuthenticationFragment();
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {

        mLoginData = getLoginData();

        // Without login data the rl_nlkc entry stays hidden; with it, the entry shows only for
        // cooperation 2.
        if(mLoginData == null){
            rlNlkc.setVisibility(View.GONE);
        } else {
            if(2==mLoginData.getCooperation()){
                rlNlkc.setVisibility(View.VISIBLE);
            }else {
                rlNlkc.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_authentication;
    }


    /**
     * One handler serves all six entries and picks the target by view id.
     */
    @OnClick({R.id.ll_ynrz, R.id.ll_ynyprz, R.id.ll_sjsq, R.id.ll_bqsq, R.id.ll_btGo, R.id.rl_nlkc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ynrz:
                // Only this entry uses role level 1, which also admits role "7"; every other entry
                // admits role "1" alone.
                goPage(AttestationYNActivity.class,1,null);
                break;
            case R.id.ll_ynyprz:
                // ll_ynyprz and rl_nlkc open the same screen and differ only in order_type, "1"
                // here and "3" for rl_nlkc.
                Bundle bundle = new Bundle();
                bundle.putString("order_type","1");
                goPage(AttestationYNYPActivity.class,0,bundle);
                break;
            case R.id.ll_sjsq:
                goPage(ReagentApplyActivity.class,0,null);
                break;
            case R.id.ll_bqsq:
                goPage(LabelApplyActivity.class,0,null);
                break;
            case R.id.ll_btGo:
                // Opens the web page directly, without the login or role checks in goPage.
                startToWebView("http://m.mall.example/tx?from=singlemessage&isappinstalled=0");
                break;
            case R.id.rl_nlkc:
                Bundle bundle2 = new Bundle();
                bundle2.putString("order_type","3");
                goPage(AttestationYNYPActivity.class,0,bundle2);
                break;
        }
    }


    /**
     * 按角色判断后打开页面
     *
     * @param cls 要打开的页面
     * @param roleLevel 0 仅角色"1"可进入    1 角色"1"或"7"可进入
     * @param bundle 传给页面的参数
     */
    private void goPage(Class cls,int roleLevel,Bundle bundle) {
        // A missing login stops every entry routed here, whatever its role level.
        if (mLoginData == null) {
            ToastUitl.showShort("未登录");
            return;
        }

        // For example, role "7" is refused at level 0 but admitted at level 1; role "1" passes
        // both.
        if( roleLevel == 0){
            if("1".equals(mLoginData.getRoleId())){
                startActivity(cls,bundle);
            }else{
                ToastUitl.showShort("未开放账号权限");
            }
        }else if(roleLevel==1){
            if( "1".equals(mLoginData.getRoleId()) || "7".equals(mLoginData.getRoleId()) ){
                startActivity(cls,bundle);
            }else{
                ToastUitl.showShort("未开放账号权限");
            }
        }

    }
}
