/*
 * Settings screen for the signed-in user. It opens the screens for name, phone, password and
 * about, clears the local ACache while keeping login data, asks before logging out and starts
 * account deletion. The rename row is shown only for role "1". One CustomDialog.Builder serves
 * both the clear-cache and the log-out prompts. The screen registers on an event bus in initView,
 * unregisters in onDestroy, and closes itself when the close-all-activity string arrives.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baserx.RxBus;
import com.lqm.android.library.commonutils.ACache;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.DeleteAccountUtil;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.LoginBean;
import com.newland.yirongshe.mvp.model.entity.MsgEvent;
import com.newland.yirongshe.mvp.ui.dialog.CustomDialog;

import io.rong.eventbus.EventBus;

import java.io.File;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rl_clean_cache)
    RelativeLayout rlCleanCache;
    @BindView(R.id.rl_modify_pwd)
    RelativeLayout rlModifyPwd;
    @BindView(R.id.rl_unlogin)
    RelativeLayout rlUnlogin;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_modify_name)
    RelativeLayout rlModifyName;
    /**
     * Built with the activity as context when the instance is created and reused by both prompts,
     * so each prompt must set title, message and both buttons again before create().
     */
    CustomDialog.Builder builder = new CustomDialog.Builder(this);
    private DeleteAccountUtil mDeleteAccountUtil;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finishes only on a string equal to the close_all_activity resource; any other string is
     * ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(String str) {
        if (str.equals(getString(R.string.close_all_activity))) {
            finish();
        }
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setHeadVisibility(View.GONE);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).init();
        // Reads the cached "user" object; with no cached user the rename row stays hidden.
        AppUserInfo userInfo = (AppUserInfo) ACache.get().getAsObject("user");
        if (userInfo != null && "1".equals(userInfo.getRoleId())) {
            rlModifyName.setVisibility(View.VISIBLE);
        } else {
            rlModifyName.setVisibility(View.GONE);
        }
    }

    private void clreanCache() {
        builder.setMessage("删除所有保存信息");
        builder.setTitle("清除缓存");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                File jpg = new File(Environment.getExternalStorageDirectory(), "/newlandxj.jpg");
                File jpg2 = new File(Environment.getExternalStorageDirectory(), "/newland.jpg");
                // Takes a snapshot of the login entries before the whole cache is cleared, then
                // writes them back, so clearing keeps the user signed in. Missing tokens or uid
                // are put back as empty strings.
                AppUserInfo userInfo = (AppUserInfo) ACache.get().getAsObject("user");
                LoginBean loginBean = (LoginBean) ACache.get().getAsObject("seller_user_data");
                String refresh_token = ACache.get(context).getAsString("REFRESH_TOKEN_KEY");
                String access_token = ACache.get(context).getAsString("ACCESS_TOKEN_KEY");
                String uid = ACache.get(context).getAsString("UID_KEY");
                //清除ACache全部数据
                ACache.get(getContext()).clear();
                ToastUitl.showLong("已清除");
                ACache.get().put("user", userInfo);
                ACache.get().put("seller_user_data", loginBean);
                ACache.get().put("REFRESH_TOKEN_KEY", TextUtils.isEmpty(refresh_token) ? "" : refresh_token);
                ACache.get().put("ACCESS_TOKEN_KEY", TextUtils.isEmpty(access_token) ? "" : access_token);
                ACache.get().put("UID_KEY", TextUtils.isEmpty(uid) ? "" : uid);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * The rl_zx and rl_modify_phone rows get clicks here without having fields of their own.
     */
    @OnClick({R.id.iv_back, R.id.rl_clean_cache, R.id.rl_modify_pwd, R.id.rl_unlogin, R.id.rl_zx, R.id.rl_about_us,R.id.rl_modify_name,R.id.rl_modify_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_modify_name:
                startActivity(SettingNameActivity.class);
                break;
            case R.id.rl_modify_phone:
                startActivity(SettingPhoneActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_about_us:
                startActivity(AboutActivity.class);
                break;
            case R.id.rl_clean_cache:
                clreanCache();
                break;
            case R.id.rl_modify_pwd:
                startActivity(ModifyPwdActivity.class);
                break;
            case R.id.rl_unlogin:
                unLogin();
                break;
            case R.id.rl_zx:
                // The helper is built on the first tap with the current user id and reused on
                // later taps.
                if (null == mDeleteAccountUtil) {
                    mDeleteAccountUtil = new DeleteAccountUtil(getLoginData().getUserid());
                }
                mDeleteAccountUtil.showDeletDialog(this);
                break;
            default:
                break;
        }
    }

    private void unLogin() {
        builder.setMessage("确定退出吗?");
        builder.setTitle("退出提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Logging out only posts MsgEvent "quit" on RxBus and leaves the work to its
                // subscribers; this handler does not dismiss the dialog itself.
                RxBus.getInstance().post(new MsgEvent("quit"));
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
