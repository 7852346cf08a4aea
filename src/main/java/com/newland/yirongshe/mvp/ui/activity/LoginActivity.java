/*
 * Runs one screen that switches among password login, SMS-code login, registration and password
 * reset, with the current mode kept in action. initView attaches four text watchers. Each copies
 * its field into a string mirror and re-checks whether tvAction may be enabled under the current
 * mode. Taps arrive in onViewClicked, which either switches mode through switchRegister,
 * switchLogin, switchForgetPassword or switchLoginType, or passes the submission to mPresenter.
 * WeChat login runs through a share-library authorization that reports to authListener. A
 * "get_status" event-bus message records the shop status and opens the main screen.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.commonutils.ACache;
import com.lqm.android.library.commonutils.SPUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.di.component.DaggerLoginComponent;
import com.newland.yirongshe.di.module.LoginModule;
import com.newland.yirongshe.mvp.contract.LoginContract;
import com.newland.yirongshe.mvp.model.entity.MsgEvent;
import com.newland.yirongshe.mvp.presenter.LoginPresenter;
import com.newland.yirongshe.mvp.ui.widget.PowerfulEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edt_username)
    PowerfulEditText edtUsername;
    @BindView(R.id.edt_passwrod)
    PowerfulEditText edtPasswrod;
    @BindView(R.id.edt_phone_code)
    PowerfulEditText edtPhoneCode;
    @BindView(R.id.edt_set_password)
    PowerfulEditText edtSetPassword;
    @BindView(R.id.cb_checkBox)
    CheckBox cbCheckBox;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_yns_apply)
    TextView tvYnsApply;
    @BindView(R.id.tv_ys)
    TextView tvYs;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_bytheway)
    TextView tvBytheway;
    @BindView(R.id.ll_divider)
    LinearLayout ll_divider;
    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;


    /**
     * Chooses between the two login modes: true gives action 1, false gives action 2 the next time
     * switchLoginType runs.
     */
    private boolean isPasswordType = true;//是否密码登录
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.tv_action)
    TextView tvAction;
    /**
     * Flipped by both the register and forget-password taps, and read only by the register tap to
     * pick between switchLogin and switchRegister.
     */
    private boolean isLogin = true;//是否是登录界面
    private int action = 1; // 1密码登录， 2验证码登录， 3注册 ，4忘记密码
    /**
     * These four strings mirror the latest text of the four inputs, so each watcher can test the
     * other fields without reading the views.
     */
    private String username = "";
    private String password = "";
    private String codePhone = "";
    private String setpassword = "";
    /**
     * Set from the launching intent's extras. It stays null when the intent carries no extras or
     * no "from" key.
     */
    private String from;


    /**
     * Builds the component from the application component and a module bound to this view, then
     * injects. LoginActivity_MembersInjector assigns mPresenter there, so every presenter call
     * below needs this to have run first.
     */
    @Override
    protected void initInjector() {
        DaggerLoginComponent
                .builder()
                .applicationComponent(getAppComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getString("from");
        }

        // The flag defaults to false, so the dialog appears only when the launcher set it to true
        // explicitly.
        boolean isExit = getIntent().getBooleanExtra("kickedByOtherClient", false);
        if (isExit) {//账号在别处登录模态框显示
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .configDialog(new ConfigDialog() {
                        @Override
                        public void onConfig(DialogParams params) {
                            // Back or an outside tap cannot dismiss the dialog. Only the positive
                            // button closes it, and that button has no listener, so the screen
                            // underneath is left unchanged.
                            params.cancelable = false;
                        }
                    })
                    .configText(new ConfigText() {
                        @Override
                        public void onConfig(TextParams params) {
                            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                            params.height = 200;
                        }
                    })
                    .setText(getString(R.string.other_devices_text))
                    .setPositive("知道了", null)
                    .create()
                    .show(getSupportFragmentManager(), "logout_dialog");


        }

        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvAgreement.getPaint().setAntiAlias(true);//抗锯齿
        ImmersionBar.with(this).statusBarDarkFont(true, 0.5f).init();
        setHeadVisibility(View.GONE);
        tvYs.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvYs.getPaint().setAntiAlias(true);//抗锯齿
        // Starts disabled. Only the watchers below turn it on, once every field the current action
        // needs passes its check.
        tvAction.setEnabled(false);//默认不可点击
        // Runs before any watcher is attached, so its setText calls fire no watcher here. That is
        // why switchLoginType assigns username itself when it prefills a saved name.
        switchLoginType(); // 初始化界面
        edtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                username = editable.toString();
                // Example for action 1: with password "abc123" (6 characters) already typed,
                // entering "tom" enables tvAction. Clearing the name, or a 21-character password,
                // disables it.
                switch (action) {
                    case 1:
                        // 密码登录
                        if (!"".equals(editable.toString())) {
                            if (password.length() >= 6 && password.length() <= 20) {
                                tvAction.setEnabled(true);
                            } else {
                                tvAction.setEnabled(false);
                            }
                        } else {
                            tvAction.setEnabled(false);
                        }
                        break;
                    case 2:
                        // 验证码登录
                        if (!"".equals(editable.toString())) {
                            // In code login, the send-code control on edtPhoneCode is usable only
                            // while the name is an exact mobile number. Deleting one digit turns
                            // both it and tvAction off.
                            if (RegexUtils.isMobileExact(editable.toString())) {
                                edtPhoneCode.setCodePhoneEnable(true);
                                if (codePhone.length() >= 6 && codePhone.length() <= 20) {
                                    tvAction.setEnabled(true);
                                } else {
                                    tvAction.setEnabled(false);
                                }
                            } else {
                                edtPhoneCode.setCodePhoneEnable(false);
                                tvAction.setEnabled(false);
                            }
                        } else {
                            edtPhoneCode.setCodePhoneEnable(false);
                            tvAction.setEnabled(false);
                        }
                        break;
                    case 3://注册
                    // Register and reset share one rule: a valid mobile number, and a code and a
                    // new password of 6 to 20 characters each.
                    case 4:
                        if (!"".equals(editable.toString())) {
                            if (RegexUtils.isMobileExact(editable.toString())) {
                                edtPhoneCode.setCodePhoneEnable(true);
                                if (codePhone.length() >= 6 && codePhone.length() <= 20) {
                                    if (setpassword.length() >= 6 && setpassword.length() <= 20) {
                                        tvAction.setEnabled(true);
                                    } else {
                                        tvAction.setEnabled(false);
                                    }
                                } else {
                                    tvAction.setEnabled(false);
                                }
                            } else {
                                edtPhoneCode.setCodePhoneEnable(false);
                                tvAction.setEnabled(false);
                            }
                        } else {
                            edtPhoneCode.setCodePhoneEnable(false);
                            tvAction.setEnabled(false);
                        }
                        break;
                }
            }
        });
        edtPasswrod.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                password = editable.toString();
                // Only actions 1 and 2 react. In registration and reset, edits here leave tvAction
                // as it was.
                switch (action) {
                    case 1:
                    case 2:
                        if (!"".equals(editable.toString())) {
                            // The length check is inclusive: 6 and 20 characters pass, 5 and 21
                            // fail. A non-empty name is also required.
                            if (editable.toString().length() >= 6 && editable.toString().length() <= 20) {
                                if (!"".equals(username)) {
                                    tvAction.setEnabled(true);
                                } else {
                                    tvAction.setEnabled(false);
                                }
                            } else {
                                tvAction.setEnabled(false);
                            }
                        } else {
                            tvAction.setEnabled(false);
                        }
                        break;


                }
            }
        });
        edtPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                codePhone = editable.toString();
                // Action 1 ignores this field. Action 2 needs a 6 to 20 character code plus an
                // exact mobile number as the name.
                switch (action) {
                    case 1:
                        break;
                    case 2:
                        if (!"".equals(editable.toString())) {
                            if (editable.toString().length() >= 6 && editable.toString().length() <= 20) {
                                if (RegexUtils.isMobileExact(username)) {
                                    tvAction.setEnabled(true);
                                } else {
                                    tvAction.setEnabled(false);
                                }
                            } else {
                                tvAction.setEnabled(false);
                            }
                        } else {
                            tvAction.setEnabled(false);
                        }
                        break;
                    case 3:
                    case 4:
                        if (!"".equals(editable.toString())) {
                            if (editable.toString().length() >= 6 && editable.toString().length() <= 20) {
                                if (RegexUtils.isMobileExact(username)) {
                                    // In this watcher the new password only has to be non-empty;
                                    // its 6 to 20 length is tested by the set-password watcher
                                    // below.
                                    if (!"".equals(setpassword)) {
                                        tvAction.setEnabled(true);
                                    } else {
                                        tvAction.setEnabled(false);
                                    }
                                } else {
                                    tvAction.setEnabled(false);
                                }
                            } else {
                                tvAction.setEnabled(false);
                            }
                        } else {
                            tvAction.setEnabled(false);
                        }
                        break;
                }
            }
        });
        edtSetPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setpassword = editable.toString();

                // Only registration and reset use this field. Example: name an exact mobile
                // number, code "123456", then typing "secret1" (7 characters) enables tvAction.
                switch (action) {
                    case 1:
                    case 2:
                        break;
                    case 3:
                    case 4:
                        if (!"".equals(editable.toString())) {
                            if (editable.toString().length() >= 6 && editable.toString().length() <= 20) {
                                if (RegexUtils.isMobileExact(username)) {
                                    if (codePhone.length() >= 6 && codePhone.length() <= 20) {
                                        tvAction.setEnabled(true);
                                    } else {
                                        tvAction.setEnabled(false);
                                    }
                                } else {
                                    tvAction.setEnabled(false);
                                }
                            } else {
                                tvAction.setEnabled(false);
                            }
                        } else {
                            tvAction.setEnabled(false);
                        }
                        break;
                }
            }
        });
    }


    /**
     * Dispatches every clickable control on the screen. tv_action's meaning depends on the current
     * action.
     */
    @OnClick({R.id.tv_agreement, R.id.tv_bytheway, R.id.tv_login_type, R.id.tv_action, R.id.tv_forget_password, R.id.tv_register, R.id.tv_ys, R.id.tv_yns_apply, R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                // Starts WeChat authorization through the share library. The result arrives
                // asynchronously in authListener, not here.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.tv_agreement:
                startToWebView("http://www.agri-portal.example/uploadFiles/integrationRule/userAgreement.html");
                break;
            case R.id.tv_bytheway:
                // Skips login entirely. finish removes this screen so Back does not return to it.
                startActivity(MainActivity.class);
                finish();
                break;
            case R.id.tv_forget_password:
                // Trace: on the login page isLogin is true; this tap makes it false and shows the
                // reset form, whose tvRegister reads "登录". A following tvRegister tap flips it
                // back to true and calls switchLogin.
                isLogin = !isLogin;
                switchForgetPassword();
                break;
            case R.id.tv_login_type:
                // Each tap alternates between the password and the code login. switchLoginType
                // clears the inputs and may prefill the saved name.
                isPasswordType = !isPasswordType;
                switchLoginType();
                break;
            case R.id.tv_register:
                // Trace: login page (true) → tap → false → switchRegister; tap again → true →
                // switchLogin.
                isLogin = !isLogin;
                if (isLogin) {
                    switchLogin();
                } else {
                    switchRegister();
                }

                break;
            case R.id.tv_action:
                switch (action) {
                    case 1:
                    case 2:
                        attemptLogin();
                        break;
                    case 3:
                        // Registration, like both login paths in attemptLogin, is refused until
                        // the agreement checkbox is ticked. Reset in case 4 has no such check.
                        if (!cbCheckBox.isChecked()) {
                            Toast.makeText(this, "请先勾选同意用户协议与隐私保护声明", Toast.LENGTH_SHORT).show();
                        } else {
                            mPresenter.registerUser(edtUsername.getText().toString(), edtPhoneCode.getText().toString(), edtSetPassword.getText().toString());
                        }
                        break;
                    case 4:
                        mPresenter.forgetPassword(edtUsername.getText().toString(), edtPhoneCode.getText().toString(), edtSetPassword.getText().toString());
                        break;
                }
                break;
            case R.id.tv_ys:
                startToWebView("http://www.agri-portal.example/uploadFiles/integrationRule/userPrivacy.html");
                break;
            case R.id.tv_yns_apply:
                startToWebView("http://www.agri-portal.example/#/security/login");
                break;
        }
    }


    /**
     * 跳转到注册界面
     */
    private void switchRegister() {
        // action is set before the fields are cleared. The setText("") calls then fire the
        // watchers under the registration rule, which sees empty input and disables tvAction.
        action = 3;
        title.setText("欢迎注册粤益农");
        tvRegister.setText("登录");
        tvAction.setText("注册");
        edtPasswrod.setText("");
        edtPhoneCode.setText("");
        edtUsername.setText("");
        edtUsername.setHint("请输入手机号");
        edtSetPassword.setText("");
        edtPhoneCode.setVisibility(View.VISIBLE);
        edtPasswrod.setVisibility(View.GONE);
        edtSetPassword.setVisibility(View.VISIBLE);
        // Hides the login-only controls: the login-type switch, forget password and the WeChat
        // entry with its divider.
        tvLoginType.setVisibility(View.GONE);
        tvForgetPassword.setVisibility(View.GONE);
        tvYnsApply.setVisibility(View.VISIBLE);
        ll_divider.setVisibility(View.GONE);
        ll_wechat.setVisibility(View.GONE);
    }

    /**
     * 跳转到登录界面
     */
    @Override
    public void switchLogin() {
        // Does not set action itself. The closing switchLoginType call picks 1 or 2 from
        // isPasswordType, so returning here restores the last chosen login method. Being part of
        // the view contract, it can also be invoked outside the click handler.
        title.setText("欢迎登录粤益农");
        tvRegister.setText("注册");
        tvAction.setText("登录");
        edtPasswrod.setText("");
        edtPhoneCode.setText("");
        edtUsername.setText("");
        edtSetPassword.setText("");
        edtSetPassword.setVisibility(View.GONE);
        tvLoginType.setVisibility(View.VISIBLE);
        tvForgetPassword.setText("忘记密码");
        tvForgetPassword.setVisibility(View.VISIBLE);
        tvYnsApply.setVisibility(View.GONE);
        ll_wechat.setVisibility(View.VISIBLE);
        ll_divider.setVisibility(View.VISIBLE);
        switchLoginType();
    }

    /**
     * 忘记密码页面
     */
    private void switchForgetPassword() {
        // As in switchRegister, action is set first so clearing the fields runs the watchers under
        // the reset rule. tvYnsApply's visibility is left untouched here.
        action = 4;
        title.setText("找回密码");
        tvAction.setText("确定");
        tvRegister.setText("登录");

        edtPasswrod.setText("");
        edtPhoneCode.setText("");
        edtUsername.setHint("请输入手机号");
        edtUsername.setText("");
        edtSetPassword.setText("");
        edtPhoneCode.setVisibility(View.VISIBLE);
        edtPasswrod.setVisibility(View.GONE);
        edtSetPassword.setVisibility(View.VISIBLE);
        tvLoginType.setVisibility(View.GONE);
        tvForgetPassword.setVisibility(View.GONE);
        ll_divider.setVisibility(View.GONE);
        ll_wechat.setVisibility(View.GONE);
    }

    private void switchLoginType() {
        // Reads the name attemptLogin saved. An empty or missing value means no prefill.
        String nameLogin = SPUtils.getSharedStringData("user_login_name");
        // Password mode prefills any saved name. Code mode prefills only an exact mobile number,
        // so a saved "tom" leaves the field empty there.
        if (isPasswordType) {
            action = 1;
            edtPasswrod.setText("");
            edtPhoneCode.setText("");
            edtUsername.setText("");
            edtUsername.setHint("请输入用户名/手机号");
            edtSetPassword.setText("");
            edtPasswrod.setVisibility(View.VISIBLE);
            edtPhoneCode.setVisibility(View.GONE);
            tvLoginType.setText("使用验证码登录");
            if (!TextUtils.isEmpty(nameLogin)) {
                // Assigned directly because on the first call from initView no watcher is attached
                // yet. On later calls the watcher also sets it from setText.
                username = nameLogin;
                edtUsername.setText(nameLogin);
            }
        } else {
            action = 2;
            edtPasswrod.setText("");
            edtPhoneCode.setText("");
            edtUsername.setText("");
            edtSetPassword.setText("");
            edtUsername.setHint("请输入手机号");
            edtPasswrod.setVisibility(View.GONE);
            edtPhoneCode.setVisibility(View.VISIBLE);
            tvLoginType.setText("使用密码登录");
            if (!TextUtils.isEmpty(nameLogin) && RegexUtils.isMobileExact(nameLogin)) {
                username = nameLogin;
                edtUsername.setText(nameLogin);
            }
        }
        // The listener reads action when the control is tapped, not when attached. So this one
        // listener also serves registration (3) and reset (4), and a tap in action 1 does nothing.
        edtPhoneCode.setCodeListener(new PowerfulEditText.CodeListener() {
            @Override
            public void onClick() {
                switch (action) {
                    case 2://验证码登录
                        mPresenter.sendTextMessage(edtUsername.getText().toString());
                        break;
                    case 3:
                        mPresenter.sendTextMessageRegister(edtUsername.getText().toString());
                        break;
                    case 4:
                        mPresenter.sendTextMessagePwd(edtUsername.getText().toString());
                        break;
                }
            }
        });
    }

    private void attemptLogin() {
        if (!cbCheckBox.isChecked()) {
            Toast.makeText(this, "请先勾选同意用户协议与隐私保护声明", Toast.LENGTH_SHORT).show();
        } else {
            if (action == 1) {
                // 执行用户名密码登录
                String user = edtUsername.getText().toString().trim();
                // Both inputs are trimmed, so a name of only spaces counts as empty and shows the
                // toast instead of calling the presenter.
                String password = edtPasswrod.getText().toString().trim();
                if (user.equals("") || password.equals("")) {
                    Toast.makeText(this, "请填写用户名密码", Toast.LENGTH_LONG).show();
                } else {
                    // Saved before the request is sent, so the name is remembered for prefill
                    // whatever the login outcome.
                    SPUtils.setSharedStringData("user_login_name", user);
                    mPresenter.login(user, password, "0", AppUtils.getAppVersionName(), "");//登录
                }
            } else if (action == 2) {
                // 执行手机验证码登录
                SPUtils.setSharedStringData("user_login_name", edtUsername.getText().toString());
                mPresenter.phoneMessageLogin(edtUsername.getText().toString(), edtPhoneCode.getText().toString(), "0", AppUtils.getAppVersionName());
            }
        }

    }

    /**
     * Contract method with an empty body; calling it has no effect on this screen.
     */
    @Override
    public void enterLoginActivity() {

    }

    /**
     * 进入微信绑定页面
     */
    @Override
    public void enterBindActivity(Map<String, String> result, String openId) {
        Bundle bundle = new Bundle();
        // The cast requires the caller's map to be Serializable, for example a HashMap. Any other
        // Map type throws ClassCastException here.
        bundle.putSerializable("data", (Serializable) result);
        bundle.putString("openId", openId);
        startActivity(WeChatBindActivity.class, bundle);
    }

    /**
     * 进入主界面
     */
    @Override
    public void enterMainActivity() {
        // finish removes the login screen from the back stack, so Back from the main screen does
        // not land here.
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void setPhoneCodeSend() {
        // Tells edtPhoneCode that a verification code went out.
        edtPhoneCode.setSend();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The share library must receive the returning result to complete the authorization
        // started from ll_wechat and report it to authListener.
        super.onActivityResult(requestCode, resultCode, data);
        /**使用SSO授权必须添加如下代码 */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Authorization callbacks. Start, error and cancel only log; onComplete is the sole path to
     * the presenter.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("auth_onStart", share_media.getName());
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Log.e("auth", share_media.getName());
            // Only the "unionid" and "openid" keys are read. The openid goes into the field below,
            // and the presenter also gets the whole map.
            String unionId = null;
            for (Map.Entry<String, String> entry : map.entrySet()) {
                Log.e("auth_onComplete", entry.getKey());
                if ("unionid".equals(entry.getKey())) {
                    unionId = entry.getValue();
                }
                if ("openid".equals(entry.getKey())) {
                    openid = entry.getValue();
                }
            }
            // Without a unionid nothing follows the logging, so a result lacking that key ends the
            // WeChat flow with no feedback.
            if (unionId != null) {
                mPresenter.weChatLogin(unionId, openid, map);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.e("auth_onError", throwable.getLocalizedMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.e("auth_onCancel", share_media.getName());
        }
    };

    /**
     * Holds the openid from the most recent completed authorization. It is written before
     * weChatLogin is called.
     */
    private String openid;

    /**
     * Delivered on the main thread, so the cache write and the screen switch run on the UI thread.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onGetMessage(MsgEvent msg) {
        // Other event types are ignored, and content must be a String for "get_status" or the cast
        // throws. Example: "200" stores "yes" under shop_statue, any other status stores "no", and
        // both then open the main screen.
        if (msg.eventType.equals("get_status")) {
            Object s = msg.content;
            String status = (String) s;
            Log.v("aa===get_status_code", "= " + status);
            if (status.equals("200")) {
                ACache.get().put("shop_statue", "yes");
            } else {
                ACache.get().put("shop_statue", "no");
            }
            enterMainActivity();
        }
    }
}
