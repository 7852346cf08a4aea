/*
 * Lets a user reset a password by entering a phone number, a text-message code and a new password.
 * Three text watchers copy each field's text into fields, and together they decide when the submit
 * view tvAction is enabled: the phone must pass isMobileNO, and both the code and the new password
 * must be 6 to 20 characters long. Tapping the code button inside edtPhoneCode calls sendCode, and
 * tapping tvAction calls editPassword. Each of these posts a JSON body through ServerApiService
 * and shows a loading dialog while the request runs. A successful reset clears ACache, opens
 * LoginActivity and finishes this screen.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.ForgetPwdReponse;
import com.newland.yirongshe.mvp.model.entity.SendTextMessageResponse;
import com.newland.yirongshe.mvp.ui.widget.PowerfulEditText;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.rong.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_tianjia)
    ImageView titleTianjia;
    @BindView(R.id.rl_topbg)
    RelativeLayout rlTopbg;
    @BindView(R.id.edt_username)
    PowerfulEditText edtUsername;
    @BindView(R.id.edt_phone_code)
    PowerfulEditText edtPhoneCode;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.edt_set_password)
    PowerfulEditText edtSetPassword;
    @BindView(R.id.tv_action)
    TextView tvAction;

    /**
     * Phone text as last seen by the phone watcher; the code and password watchers test it with
     * isMobileNO instead of reading the view.
     */
    private String username = "";
    private String password = "";
    /**
     * Code and new-password text cached by their watchers so that every watcher can apply the 6 to
     * 20 length rule to all inputs; both start empty, so the rule fails until the user has typed
     * in each field.
     */
    private String codePhone = "";
    private String setpassword = "";

    /**
     * Fills the layout's own title text and makes the back arrow call finish, which returns to
     * whatever activity launched this one.
     */
    private void inittitle() {
        titleName.setText("忘记密码");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        // The base header is hidden, and inittitle fills this layout's own back arrow and title
        // views instead.
        setHeadVisibility(View.GONE);
        inittitle();
        // Submit starts disabled and only the watchers below can enable it, so an untouched form
        // can't be sent.
        tvAction.setEnabled(false);
        edtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every phone edit: an empty or non-matching phone disables
                // both the code button and submit. A matching phone enables the code button, and
                // enables submit only if the cached code and password already pass the length
                // rule. Example: the phone becomes valid while codePhone is "12345" (5 chars), so
                // the code button turns on and submit stays off.
                username = s.toString();
                if (!"".equals(s.toString())) {
                    if (isMobileNO(s.toString())) {
                        edtPhoneCode.setCodePhoneEnable(true);
                        // The other two fields must also meet their 6–20 length rule here.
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
            }
        });
        edtPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is counted on the raw text with no trimming, so spaces count, and 6 to 20
                // inclusive passes. Example: "123456" passes with 6 chars, while "12345" fails and
                // disables submit even when the phone and password are valid.
                codePhone = s.toString();
                if (!"".equals(s.toString())) {
                    if (s.toString().length() >= 6 && s.toString().length() <= 20) {
                        // The phone is run through isMobileNO again here, and the password must
                        // meet its 6–20 length rule.
                        if (isMobileNO(username)) {
                            if (setpassword.length() >= 6 && setpassword.length() <= 20) {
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
            }
        });
        edtSetPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same checks as the code watcher, seen from the password side: the new password
                // must be 6 to 20 chars, the cached phone must match isMobileNO, and the cached
                // code must be 6 to 20 chars before submit turns on. Any edit that breaks one rule
                // turns it off again.
                setpassword = s.toString();
                if (!"".equals(s.toString())) {
                    if (s.toString().length() >= 6 && s.toString().length() <= 20) {
                        if (isMobileNO(username)) {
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
            }
        });
        // Fires when PowerfulEditText reports a tap on its code button; sendCode reads the phone
        // straight from edtUsername.
        edtPhoneCode.setCodeListener(new PowerfulEditText.CodeListener() {
            @Override
            public void onClick() {
                // 发送验证码
                sendCode();
            }
        });
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 修改密码
                editPassword();
            }
        });
    }

    /**
     * Builds a map with the keys phone, authCode and password from the current view text, not from
     * the cached fields, serialises it with Gson and posts it via checkTextMessagePwd. Loading
     * shows on subscribe and hides on terminate, which covers both success and error. Request
     * errors go to the app's rxErrorHandler through ErrorHandleSubscriber, and a response with
     * success false shows the server message in a long toast.
     */
    private void editPassword() {
        Map<String, Object> checkpwd = new HashMap<String, Object>();
        checkpwd.put("phone", edtUsername.getText().toString());
        checkpwd.put("authCode", edtPhoneCode.getText().toString());
        checkpwd.put("password", edtSetPassword.getText().toString());
        String json = GsonUtils.toJson(checkpwd);
        getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class).checkTextMessagePwd(json)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("加载中");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        stopLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<ForgetPwdReponse>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(ForgetPwdReponse response) {
                        if (response.success) {
                            ToastUtils.showShort("修改成功");
                            // ACache.clear drops every cached entry for this context, not only
                            // login data. The close_all_activity event is posted after
                            // LoginActivity has been started, and this screen still finishes
                            // itself explicitly.
                            ACache.get(getContext()).clear();
                            startActivity(LoginActivity.class);
                            EventBus.getDefault().post(getString(R.string.close_all_activity));
                            finish();
                        } else {
                            ToastUtils.showLong(response.message);
                        }
                    }
                });
    }

    /**
     * Sends only the phone as JSON with a single phone key via sendTextMessagePwd. setSend runs on
     * the code field only when the server reports success; otherwise the server message is toasted
     * and the field is left as it was.
     */
    private void sendCode() {
        Map<String, Object> sendPwd = new HashMap<String, Object>();
        sendPwd.put("phone", edtUsername.getText().toString());
        String json = GsonUtils.toJson(sendPwd);
        getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class).sendTextMessagePwd(json)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("加载中");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        stopLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<SendTextMessageResponse>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(SendTextMessageResponse response) {
                        if (response.success) {
                            ToastUtils.showShort("验证码已发送，请注意查收");
                            edtPhoneCode.setSend();
                        } else {
                            ToastUtils.showLong(response.message);
                        }

                    }
                });
    }

    /**
     * 验证手机号
     */
    public static boolean isMobileNO(String mobiles) {
        // Returns false for null or empty input. Otherwise the whole string must be a
        // three-character prefix from the listed groups followed by exactly eight digits, eleven
        // characters in all. Example: "13800000000" has the prefix "138", which fits 13[0-9], and
        // eight digits follow, so it is true; "12800000000" fits no group, so it is false; any
        // 10-character string fails. Being public static, it can be called without an instance, as
        // the watchers do with the cached username.
        boolean flag = false;
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        } else {
            String telRegex = "^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$";
            if (!mobiles.matches(telRegex))
                flag = false;
            else
                flag = true;
        }
        return flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields by searching the window's decor view, so it
        // can only find views once the layout is in the window. A bound id that is absent from the
        // layout makes it throw.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }
}
