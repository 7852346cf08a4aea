/*
 * Menu screen of four public-service rows, each routed by view id in onViewClicked. One row opens
 * the expert screen only for a logged-in user, one opens the phone dialer with a fixed number, and
 * the other two open the farm quiz and news screens. The click wiring comes from the binding
 * class, which forwards each row's click here.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;

public class PublicWelfareActivity extends BaseActivity {

    @BindView(R.id.rl_zxwy)
    RelativeLayout rlZxwy;
    @BindView(R.id.rl_nywd)
    RelativeLayout rlNywd;
    @BindView(R.id.rl_rx)
    RelativeLayout rlRx;
    @BindView(R.id.rl_ynzx)
    RelativeLayout rlYnzx;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publicwelfare;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("公益服务");
    }

    @OnClick({R.id.rl_zxwy, R.id.rl_nywd, R.id.rl_rx, R.id.rl_ynzx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_zxwy://在线问样
                // A null login record means no user is signed in, so a toast is shown instead of
                // opening the screen.
                if (getLoginData() != null) {
                    startActivity(ExpertActivity.class);
                } else {
                    ToastUitl.showShort("未登录");
                }
                break;
            case R.id.rl_rx://热线
                try {
                    // ACTION_DIAL only fills the number into the dialer and does not place the
                    // call. The catch keeps a device with no dialer app from crashing the screen.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+"12316"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }catch ( Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.rl_nywd://农业问答
                startActivity(FarmQuizActivity.class);
                break;
            case R.id.rl_ynzx:
                startActivity(XinwenActivity.class);
                break;
        }
    }
}
