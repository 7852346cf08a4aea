/*
 * Drives the login screen. Each public request method turns its arguments into a JSON body with
 * Gson, sends it through the matching model call on an IO thread, and observes the result on the
 * main thread with the view's loading indicator shown. It then answers with a toast or a view
 * navigation. Password, SMS, WeChat and cached-user logins all end in getLoginData. For role ids
 * "1" and "7", getLoginData chains a token request, an auth request and a status request, then
 * connects to RongIM; other roles go straight to the main screen. The presenter is also its own
 * RongIM connect callback: getLoginData stores the auth result in loginBean before calling
 * connect, and onSuccess later reads it to fill the SharedPreferences sp.
 */
package com.newland.yirongshe.mvp.presenter;

import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrenia.seller.im.SealUserInfoManager;
import com.dorrenia.seller.im.listener.RongImConnectCallBack;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.LoginContract;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.ForgetPwdReponse;
import com.newland.yirongshe.mvp.model.entity.GetTokenResponse;
import com.newland.yirongshe.mvp.model.entity.LoginBean;
import com.newland.yirongshe.mvp.model.entity.RegisterResponse;
import com.newland.yirongshe.mvp.model.entity.SendTextMessageResponse;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScoped
public class LoginPresenter extends BasePresenter<LoginContract.View, LoginContract.Model> implements RongImConnectCallBack {

    /**
     * Handed to every ErrorHandleSubscriber here, so a failed request goes to this handler instead
     * of reaching onNext.
     */
    RxErrorHandler errorHandler;

    /**
     * Injected map shared beyond this class; getLoginData puts the password of the finished login
     * under "password".
     */
    Map<String, Object> extras;

    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor; only onSuccess writes to it.
     */
    @Inject
    public SharedPreferences sp;

    /**
     * Opened in onSuccess and committed there; it is not reused between logins.
     */
    public android.content.SharedPreferences.Editor editor;

    /**
     * Assigned on a successful password or WeChat login; getLoginData works from its own parameter
     * of the same name, which shadows this field.
     */
    AppUserInfo appUserInfo;
    /**
     * Auth result saved by getLoginData just before connect(); onSuccess reads username, face and
     * rong_cloud_token from it, so it must be set before the RongIM callback can fire.
     */
    LoginBean loginBean;

    /**
     * sp is not a constructor argument; the factory sets it right after this constructor returns.
     */
    @Inject
    public LoginPresenter(LoginContract.View view, LoginContract.Model model, RxErrorHandler errorHandler, Map<String, Object> extras) {
        super(view, model);
        this.errorHandler = errorHandler;
        this.extras = extras;
    }

    public void autoLogin() {
        // Reads the user that getLoginData cached under "user" in this context's ACache; with no
        // cached user the method does nothing.
        AppUserInfo user = (AppUserInfo) ACache.get(mView.getContext()).getAsObject("user");
        if (null != user) {
            // Re-login with the cached name, an empty password, loginState "1", the running app's
            // version name and the cached role id.
            login(user.getUsername(), "", "1", AppUtils.getAppVersionName(), user.getRoleId());
        }
    }

    public void weChatLogin(String unionid, String openid, Map<String, String> map) {
        // Only unionid is sent; openid and map are passed on to the bind screen when the server
        // reports no match.
        Map<String, String> params = new HashMap<>();
        params.put("unionId", unionid);
        String data = GsonUtils.toJson(params);
        // doFinally stops the loading indicator on success, on error and on disposal;
        // as(bindAutoDispose()) ends the request with the view's lifecycle.
        mModel.weChatLogin(data).compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mView.showLoading("微信登录中");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<AppUserInfo>(errorHandler) {
                    @Override
                    public void onNext(@NonNull AppUserInfo appUserInfo) {
                        if (appUserInfo.isSuccess()) {
                            // Kept on the presenter, then passed on with an empty password, since
                            // a WeChat login has none.
                            LoginPresenter.this.appUserInfo = appUserInfo;
                            getLoginData(appUserInfo, "");
                        } else {
                            // An unsuccessful reply opens the bind screen with the caller's map
                            // and openid rather than showing an error.
                            mView.enterBindActivity(map, openid);
                        }
                    }
                });
    }

    /**
     * Requests an SMS code for the login form. This chain is not bound to the view's lifecycle,
     * and it stops loading in doOnTerminate, which runs on success or error but not on disposal.
     */
    public void sendTextMessage(String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", mobile);

        String data = GsonUtils.toJson(params);
        mModel.sendPhoneMessage(data)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mView.showLoading("发送短信验证码");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).subscribe(new ErrorHandleSubscriber<SendTextMessageResponse>(errorHandler) {
            @Override
            public void onNext(@NonNull SendTextMessageResponse sendTextMessageResponse) {
                // On success the view is told through setPhoneCodeSend; otherwise the server's
                // message is shown as a long toast.
                if (sendTextMessageResponse.success) {
                    ToastUtils.showShort("验证码已发送，请注意查收");
                    mView.setPhoneCodeSend();
                } else {
                    ToastUtils.showLong(sendTextMessageResponse.message);
                }
            }
        });

    }

    /**
     * Same flow as sendTextMessage, but through the model's registration-code request.
     */
    public void sendTextMessageRegister(String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", mobile);

        String data = GsonUtils.toJson(params);
        mModel.sendTextMessageRegister(data)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mView.showLoading("获取短信验证码");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).subscribe(new ErrorHandleSubscriber<SendTextMessageResponse>(errorHandler) {
            @Override
            public void onNext(@NonNull SendTextMessageResponse sendTextMessageResponse) {
                if (sendTextMessageResponse.success) {
                    ToastUtils.showShort("验证码已发送，请注意查收");
                    mView.setPhoneCodeSend();
                } else {
                    ToastUtils.showLong(sendTextMessageResponse.message);
                }
            }
        });
    }

    /**
     * Same flow as sendTextMessage, but through the model's password-reset-code request.
     */
    public void sendTextMessagePwd(String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", mobile);

        String data = GsonUtils.toJson(params);
        mModel.sendTextMessagePwd(data)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mView.showLoading("获取短信验证码");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).subscribe(new ErrorHandleSubscriber<SendTextMessageResponse>(errorHandler) {
            @Override
            public void onNext(@NonNull SendTextMessageResponse sendTextMessageResponse) {
                if (sendTextMessageResponse.success) {
                    ToastUtils.showShort("验证码已发送，请注意查收");
                    mView.setPhoneCodeSend();
                } else {
                    ToastUtils.showLong(sendTextMessageResponse.message);
                }
            }
        });
    }

    public void login(String username, String password, String loginState, String versionName, String roleId) {
        // Example body:
        // {"username":"u","password":"p","loginState":"0","versionName":"1.0","roleId":"1"}; the
        // keys appear in whatever order HashMap gives.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("loginState", loginState);
        params.put("versionName", versionName);
        params.put("roleId", roleId);
        String data = GsonUtils.toJson(params);
        // The body is built first, but nothing is sent and no loading is shown when no model is
        // attached.
        if (mModel == null) {
            return;
        }
        mModel.login(data).compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mView.showLoading("登录中");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<AppUserInfo>(errorHandler) {
                    @Override
                    public void onNext(@NonNull AppUserInfo user) {
                        if (user.isSuccess()) {
                            // The returned user and the password typed here go to getLoginData,
                            // which caches both.
                            appUserInfo = user;
                            getLoginData(user, password);
                        } else {
                            // On failure the server message is shown and the view is sent to its
                            // login screen.
                            ToastUtils.showShort(user.getMessage());
                            mView.enterLoginActivity();
                        }
                    }
                });
    }

    /**
     * 短信登录
     */
    public void phoneMessageLogin(String phone, String code, String loginState, String versionName) {
        // checkTextMessage both verifies the code and returns the user, so no separate login call
        // follows.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("authCode", code);
        params.put("loginState", loginState);
        params.put("versionName", versionName);
        String data = GsonUtils.toJson(params);

        mModel.checkTextMessage(data)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mView.showLoading("短信登录");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<AppUserInfo>(errorHandler) {
                    @Override
                    public void onNext(@NonNull AppUserInfo user) {
                        // Unlike login, this path does not assign the appUserInfo field;
                        // getLoginData gets the user as an argument with an empty password.
                        if (user.isSuccess()) {
                            getLoginData(user, "");
                        } else {
                            // A failed SMS login only shows the message; the view stays where it
                            // is.
                            ToastUtils.showShort(user.getMessage());
                        }
                    }
                });
    }

    /**
     * 注册
     */
    public void registerUser(String mobile, String code, String password) {
        // Registration sends the phone, the SMS code and the new password together in one request.
        Map<String, String> params = new HashMap<>();
        params.put("phone", mobile);
        params.put("authCode", code);
        params.put("password", password);

        String data = GsonUtils.toJson(params);
        mModel.registerUser(data)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mView.showLoading("注册中");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).subscribe(new ErrorHandleSubscriber<RegisterResponse>(errorHandler) {
            @Override
            public void onNext(@NonNull RegisterResponse registerResponse) {
                // Both outcomes toast the server message; only success switches the view back to
                // its login form.
                if (registerResponse.success) {
                    mView.switchLogin();
                    ToastUtils.showShort(registerResponse.message);
                } else {
                    ToastUtils.showShort(registerResponse.message);
                }
            }
        });
    }

    public void forgetPassword(String mobile, String code, String password) {
        // Password reset uses the same three-field body as registerUser but goes through
        // forgetPwd.
        Map<String, String> params = new HashMap<>();
        params.put("phone", mobile);
        params.put("authCode", code);
        params.put("password", password);

        String data = GsonUtils.toJson(params);
        mModel.forgetPwd(data)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mView.showLoading("修改密码");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).subscribe(new ErrorHandleSubscriber<ForgetPwdReponse>(errorHandler) {
            @Override
            public void onNext(@NonNull ForgetPwdReponse forgetPwdReponse) {
                // As in registerUser, only success calls switchLogin; both outcomes show the
                // server message.
                if (forgetPwdReponse.success) {
                    mView.switchLogin();
                    ToastUtils.showShort(forgetPwdReponse.message);
                } else {
                    ToastUtils.showShort(forgetPwdReponse.message);
                }
            }
        });
    }

    /**
     * 连接融云服务器，连接结果转交给 callBack。
     *
     * @param token 从服务端获取的用户身份令牌（Token）。
     */
    public void connect(String token, RongImConnectCallBack callBack) {
        // Passes each RongIM outcome unchanged to callBack; getLoginData passes this presenter, so
        // the results land in onTokenIncorrect, onSuccess or onError below.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                callBack.onTokenIncorrect();
            }

            @Override
            public void onSuccess(final String userId) {
                // The user id is logged here and then relayed to the callback unchanged.
                Log.d("LoginActivity", "--onSuccess" + userId);
                callBack.onSuccess(userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callBack.onError(errorCode);
            }
        });
    }

    /**
     * Finishes any login that the server accepted. The password is an empty string for WeChat, SMS
     * and auto logins. Both branches end by caching the password and the user.
     */
    public void getLoginData(AppUserInfo appUserInfo, String password) {
        Log.v("getLoginData aa====", appUserInfo.getRoleId() + "");
        // Only role ids "1" and "7" take the asynchronous token and auth chain; every other role
        // is finished synchronously in the else branch.
        if (appUserInfo.getRoleId().equals("1") || appUserInfo.getRoleId().equals("7")) {
            Map<String, String> params = new HashMap<>();
            // The token request carries type "1" and the user's id, name and phone from the login
            // reply.
            params.put("type", "1");
            params.put("userid", appUserInfo.getUserid());
            params.put("username", appUserInfo.getUsername());
            params.put("phone", appUserInfo.getPhone());
            String data = GsonUtils.toJson(params);
            // flatMap makes auth wait for getToken: the token response's data string becomes
            // auth's only argument.
            mModel.getToken(data).flatMap(new Function<GetTokenResponse, ObservableSource<LoginBean>>() {
                @Override
                public ObservableSource<LoginBean> apply(@NonNull GetTokenResponse getTokenResponse) throws Exception {
                    Log.v("seller auth aa===", "getTokenResponse");
                    String secretKey = getTokenResponse.data;
                    Log.v("seller auth aa===", "access_token received");
                    return mModel.auth(secretKey);
                }
            }).map(new Function<LoginBean, LoginBean>() {
                @Override
                public LoginBean apply(@NonNull LoginBean loginBean) throws Exception {
                    Log.v("seller getStatus aa===", "getStatus");
                    // getStatus is a separate subscription that is not awaited; its value is
                    // discarded and its errors are only printed, so the emitted LoginBean never
                    // depends on it.
                    mModel.getStatus().subscribe(status -> { }, Throwable::printStackTrace);
                    return loginBean;
                }
            }).compose(RxScheduler.Obs_io_main())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {
                            mView.showLoading("登录中");
                        }
                    })
                    .doOnTerminate(new Action() {
                        @Override
                        public void run() throws Exception {
                            mView.stopLoading();
                        }
                    })
                    .onErrorReturn(new Function<Throwable, LoginBean>() {
                        @Override
                        public LoginBean apply(@NonNull Throwable throwable) throws Exception {
                            LogUtils.e(throwable.getLocalizedMessage());
                            return new LoginBean();
                        }
                    })
                    .as(mView.bindAutoDispose())
                    .subscribe(new Observer<LoginBean>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull LoginBean loginBean) {
                            // Any score other than "0" is shown in a toast, for example "5" gives
                            // the message followed by 5.
                            if (!appUserInfo.getScore().equals("0")) {
                                ToastUtils.showShort("今日首次登录获取积分" + appUserInfo.getScore());
                            }
                            // Role "4" skips the TUIKit login; for other roles the TUIKit result
                            // is only logged and does not block the rest of onNext.
                            if (!appUserInfo.getRoleId().equals("4"))
                                TUIKit.login(appUserInfo.getUsername(), appUserInfo.getUsersign(), new IUIKitCallBack() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        Log.v("lqm", "111腾讯云登录成功");
                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {
                                        Log.v("lqm", "111腾讯云登录失敗");
                                    }
                                });
                            // A null username, as in the empty fallback bean, skips RongIM and
                            // opens the main screen. Otherwise the bean is kept, RongIM is
                            // connected with its token and the bean is cached under
                            // "seller_user_data"; this branch does not call enterMainActivity.
                            if (loginBean.username != null) {
                                // Must be assigned before connect(), because onSuccess reads
                                // loginBean once RongIM answers.
                                LoginPresenter.this.loginBean = loginBean;
                                connect(loginBean.rong_cloud_token, LoginPresenter.this);
                                ACache.get().put("seller_user_data", loginBean);
                            } else {
                                mView.enterMainActivity();
                            }
                            // The password and the user are cached on both branches; "user" is
                            // what autoLogin reads on the next start.
                            extras.put("password", password);
                            ACache.get().put("password", password);
                            ACache.get(mView.getContext()).put("user", appUserInfo);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            // Synchronous path for roles other than "1" and "7": the same score toast and TUIKit
            // login, no RongIM connect.
            if (!appUserInfo.getScore().equals("0")) {
                ToastUtils.showShort("今日首次登录获取积分" + appUserInfo.getScore());
            }
            if (!appUserInfo.getRoleId().equals("4"))
                TUIKit.login(appUserInfo.getUsername(), appUserInfo.getUsersign(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        Log.v("lqm", "222腾讯云登录成功");
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        Log.v("lqm", "222腾讯云登录失敗");
                    }
                });
            // Cached before enterMainActivity, so the user is stored by the time the main screen
            // opens.
            extras.put("password", password);
            ACache.get().put("password", password);
            ACache.get(mView.getContext()).put("user", appUserInfo);
            mView.enterMainActivity();
        }
    }


    @Override
    public void onTokenIncorrect() {
        LogUtils.e("onTokenIncorrect");
    }

    @Override
    public void onSuccess(String s) {
        Log.v("SEALTALK_LOGIN_ID======", "= " + s);
        editor = sp.edit();
        editor.putString("loginnickname", loginBean.username);
        editor.putString("loginPortrait", loginBean.face);
        editor.putString("loginid", s);
        editor.putString("loginToken", loginBean.rong_cloud_token);
        editor.putString("loginphone", loginBean.username);
        editor.putString("loginpassword", "");
        // commit() writes synchronously, so the values are stored before the user database is
        // opened below.
        editor.commit();
        SealUserInfoManager.getInstance().openDB();

        // The same UserInfo (id s, loginBean's username and face as a Uri) fills RongIM's user
        // cache and is then set as the current user.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(s, loginBean.username, Uri.parse(loginBean.face)));
        //设置当前用户信息
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(s, loginBean.username, Uri.parse(loginBean.face)));
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        LogUtils.e("onError");
    }
}
