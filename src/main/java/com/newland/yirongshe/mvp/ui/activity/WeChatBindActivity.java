/*
 * Links an account profile passed in by the launching screen to a phone number, then logs in with
 * it. initView copies profile fields from the intent extras and sets up two text watchers that
 * share username and codePhone, so each can recheck the other field. The action button is enabled
 * only for a valid mobile number together with a code of 6 to 20 characters. The code field's
 * listener requests a verification code. The button runs bindWechat, which posts the phone, code
 * and profile as JSON and, on success, chains a login by unionId. That login caches the user,
 * opens MainActivity and finishes this screen.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.SendVerificationCodeResponse;
import com.newland.yirongshe.mvp.model.entity.WeChatLoginBindingResponse;
import com.newland.yirongshe.mvp.ui.widget.PowerfulEditText;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class WeChatBindActivity extends BaseActivity {

    @BindView(R.id.edt_username)
    PowerfulEditText edtUsername;
    @BindView(R.id.edt_phone_code)
    PowerfulEditText edtPhoneCode;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_return)
    TextView tv_return;
    /**
     * These default to empty, so the bind request carries "" for any of the three keys absent from
     * the passed map.
     */
    private String imgUrl = "";
    private String nickname="";
    private String unionId="";
    private String openId;

    /**
     * Latest text of the phone and code fields. Each watcher writes its own value and reads the
     * other's to decide the button state.
     */
    private String username = "";
    private String codePhone = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_we_chat_bind;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.5f)
                .init();
        setHeadVisibility(View.GONE);

        Bundle bundle=getIntent().getExtras();
        tv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The "data" extra is read as a raw Map. Only the keys iconurl, name and unionid are
        // copied, each value is cast to String, and all other entries are ignored.
        Map map= (Map) bundle.getSerializable("data");
        Set set=map.entrySet();

        for (Object obj:set){
            Map.Entry text=(Map.Entry)obj;
            if("iconurl".equals(text.getKey())){
                imgUrl=(String)text.getValue();
            }
            if("name".equals(text.getKey())){
                nickname=(String)text.getValue();
            }
            if("unionid".equals(text.getKey())){
                unionId=(String)text.getValue();
            }
        }

        openId=bundle.getString("openId");
        map.put("openId",openId);

        // Starts disabled because both fields start empty, and only the two watchers turn it on.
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
                username = s.toString();
                // Clearing the phone disables both the code request and the action button.
                if ("".equals(s.toString())) {
                    edtPhoneCode.setCodePhoneEnable(false);
                    tvAction.setEnabled(false);
                } else {
                    // The code button is enabled for a valid number and disabled again for an
                    // invalid one.
                    if (RegexUtils.isMobileExact(s.toString())) {
                        edtPhoneCode.setCodePhoneEnable(true);
                        // Rechecks the code length stored by the other watcher. For example,
                        // typing a valid number after a 6-character code enables the button at
                        // once.
                        if (codePhone.length() >= 6 && codePhone.length() <= 20) {
                            tvAction.setEnabled(true);
                        } else {
                            tvAction.setEnabled(false);
                        }
                    } else {
                        edtPhoneCode.setCodePhoneEnable(false);
                        tvAction.setEnabled(false);
                    }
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
                codePhone = s.toString();
                if ("".equals(s.toString())) {
                    tvAction.setEnabled(false);
                } else {
                    // The bounds are inclusive: 5 characters keep the button off, while 6 or 20
                    // turn it on if username is a valid mobile number.
                    if (s.toString().length() >= 6 && s.toString().length() <= 20) {
                        if (RegexUtils.isMobileExact(username)) {
                            tvAction.setEnabled(true);
                        } else {
                            tvAction.setEnabled(false);
                        }

                    } else {
                        tvAction.setEnabled(false);
                    }
                }
            }
        });

        edtPhoneCode.setCodeListener(new PowerfulEditText.CodeListener() {
            @Override
            public void onClick() {
                // The body is the phone text plus a fixed "type" of "1", serialized to one JSON
                // string that the service method takes as its argument.
                Map map=new HashMap();
                map.put("phone",edtUsername.getText().toString());
                map.put("type","1");
                String account_json= GsonUtils.toJson(map);

                // The loading dialog opens on subscribe and closes in doOnTerminate, which runs on
                // both completion and error but not when the subscription is disposed.
                getAppComponent()
                        .repositoryManager()
                        .obtainRetrofitService(ServerApiService.class)
                        .sendVerificationCode(account_json)
                        .compose(RxScheduler.Obs_io_main())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                showLoading("获取验证码");
                            }
                        })
                        .doOnTerminate(new Action() {
                            @Override
                            public void run() throws Exception {
                                stopLoading();
                            }
                        })
                        .subscribe(new ErrorHandleSubscriber<SendVerificationCodeResponse>(getAppComponent().rxErrorHandler()) {
                            @Override
                            public void onNext(SendVerificationCodeResponse sendVerificationCodeResponse) {
                                // A reply with success false still arrives in onNext and only
                                // shows its message. Transport failures go to the
                                // ErrorHandleSubscriber's handler instead.
                                if(sendVerificationCodeResponse.success){
                                    ToastUtils.showShort(new StringBuilder().append("验证码已发送，请注意查收").toString());
                                    edtPhoneCode.setSend();
                                }else{
                                    ToastUtils.showLong(sendVerificationCodeResponse.message);
                                }
                            }
                        });
            }
        });

        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindWechat();
            }
        });
    }

    private void bindWechat() {
        // Combines the typed phone and code with the profile fields captured in initView, reading
        // both inputs at click time.
        Map map=new HashMap();
        map.put("phone",edtUsername.getText().toString());
        map.put("authCode",edtPhoneCode.getText().toString());
        map.put("imgUrl",imgUrl);
        map.put("nickname",nickname);

        map.put("unionId",unionId);
        map.put("openId",openId);
        String account_json= GsonUtils.toJson(map);
        // Three requests are nested. The login is subscribed only inside a successful bind reply,
        // so it never runs when binding fails or errors.
        getAppComponent()
                .repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .weChatLoginBinding(account_json)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("绑定微信");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        stopLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<WeChatLoginBindingResponse>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(WeChatLoginBindingResponse weChatLoginBindingResponse) {
                        // After a successful bind, a second request logs in by unionId alone.
                        if(weChatLoginBindingResponse.success){
                            Map map=new HashMap();
                            map.put("unionId",unionId);

                            String account_json= GsonUtils.toJson(map);
                            getAppComponent()
                                    .repositoryManager()
                                    .obtainRetrofitService(ServerApiService.class)
                                    .weChatLogin(account_json)
                                    .compose(RxScheduler.Obs_io_main())
                                    .doOnSubscribe(new Consumer<Disposable>() {
                                        @Override
                                        public void accept(Disposable disposable) throws Exception {
                                            showLoading("微信登录");
                                        }
                                    })
                                    .doOnTerminate(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            stopLoading();
                                        }
                                    })
                                    .subscribe(new ErrorHandleSubscriber<AppUserInfo>(getAppComponent().rxErrorHandler()) {
                                        @Override
                                        public void onNext(AppUserInfo userResponse) {
                                            if (userResponse.isSuccess()) {
                                                if (!userResponse.getRoleId().equals("4")) {//角色不为4时登录腾讯云
                                                    // Any score other than "0" is shown in a toast
                                                    // before the chat login.
                                                    if(!userResponse.getScore().equals("0")){
                                                        ToastUtils.showShort("今日首次登录获取积分"+userResponse.getScore());
                                                    }
                                                    // The chat login's outcome is only logged, and
                                                    // navigation below goes ahead without waiting for
                                                    // it.
                                                    TUIKit.login(userResponse.getUsername(), userResponse.getUsersign(), new IUIKitCallBack() {
                                                        @Override
                                                        public void onSuccess(Object data) {
                                                            Log.v("imlogin", "333腾讯云登录成功");
                                                        }

                                                        @Override
                                                        public void onError(String module, int errCode, String errMsg) {
                                                            Log.v("imlogin", "333腾讯云登录失敗");

                                                        }
                                                    });
                                                }
                                                // Stores the whole user object under the key "user"
                                                // in ACache before opening MainActivity. This
                                                // happens on every successful login, whatever the
                                                // role.
                                                ACache.get(context).put("user", userResponse);
                                                startActivity(MainActivity.class);
                                                finish();
                                            } else {
                                                // A failed login leaves the user on this screen with
                                                // the server's message.
                                                ToastUtils.showShort(userResponse.getMessage());
                                            }
                                        }
                                    });
                        }else{
                            ToastUtils.showShort(weChatLoginBindingResponse.message);
                        }
                    }
                });

    }
}
