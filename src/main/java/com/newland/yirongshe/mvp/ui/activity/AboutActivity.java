/*
 * Shows the about screen. It hides the base header, sets up its own title bar with a back button,
 * and shows the installed app version. It also links two rows to WebViewActivity, which opens the
 * user agreement or the privacy page. Views are bound with ButterKnife in onCreate, and the link
 * rows are looked up directly with findViewById in initView.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;

/**
 * <p>功能描述:关于我们</>
 */

public class AboutActivity extends BaseActivity {
    /**
     * These fields are filled by AboutActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_tianjia)
    ImageView titleTianjia;
    @BindView(R.id.rl_topbg)
    RelativeLayout rlTopbg;
    @BindView(R.id.ll_textcontainer)
    LinearLayout llTextcontainer;
    @BindView(R.id.sid)
    TextView sid;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @Override
    protected void initView() {
        // Turns off the shared header from the base class, since inittitle configures this
        // layout's own title bar.
        setHeadVisibility(View.GONE);
        inittitle();

        PackageManager manager = getPackageManager();
        String name = null;
        try {
            // Looks up this app's own package. If the lookup throws NameNotFoundException, the
            // stack trace is printed and sid keeps the text from the layout.
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            name = info.versionName;
            sid.setText("Version " + name);// 版本号
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Opens WebViewActivity with a bundle holding "title" and "url", which that activity
        // presumably reads to show the page.
        findViewById(R.id.tv_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", "http://www.portal.example/uploadFiles/integrationRule/userAgreement.html");
                startActivity(WebViewActivity.class, bundle);
            }
        });
        // ll_ys is looked up here directly because it has no bound field. Its click opens the
        // privacy page in the same way as the agreement.
        findViewById(R.id.ll_ys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私协议");
                bundle.putString("url", "http://www.portal.example/uploadFiles/integrationRule/userPrivacy.html");
                startActivity(WebViewActivity.class, bundle);
            }
        });
    }

    /**
     * Sets the title text and shows the back arrow, which closes this activity with finish().
     */
    private void inittitle() {

        titleName.setText("关于我们");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Left empty, since this screen injects no dependencies.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding only after super.onCreate means the content view from getLayoutId must already
        // be set, otherwise the required views cannot be found.
        ButterKnife.bind(this);
    }
}
