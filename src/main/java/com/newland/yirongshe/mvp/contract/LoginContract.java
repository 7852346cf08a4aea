/*
 * Declares the login and registration contract. Each Model call wraps a server request as an
 * RxJava Observable, and all of them except getStatus take a body string. Login, weChatLogin and
 * checkTextMessage all emit AppUserInfo, and the three SMS-sending calls share
 * SendTextMessageResponse. The View receives no response entities, only navigation and state
 * commands, so deciding which screen follows a result happens outside the View.
 */
package com.newland.yirongshe.mvp.contract;

import com.newland.yirongshe.app.base.BaseView;
import com.newland.yirongshe.app.base.IBaseModel;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.ForgetPwdReponse;
import com.newland.yirongshe.mvp.model.entity.GetTokenResponse;
import com.newland.yirongshe.mvp.model.entity.LoginBean;
import com.newland.yirongshe.mvp.model.entity.RegisterResponse;
import com.newland.yirongshe.mvp.model.entity.SendTextMessageResponse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * ================================================
 * 登录contract接口
 */
public interface LoginContract {


    interface Model extends IBaseModel {
        Observable<LoginBean> auth(String body);

        Observable<GetTokenResponse> getToken(String body);

        Observable<ForgetPwdReponse> forgetPwd(String body);

        Observable<AppUserInfo> login(String body);

        Observable<AppUserInfo> weChatLogin(String body);


        Observable<SendTextMessageResponse> sendPhoneMessage(String body);


        Observable<SendTextMessageResponse> sendTextMessageRegister(String body);

        Observable<RegisterResponse> registerUser(String body);

        Observable<SendTextMessageResponse> sendTextMessagePwd(String body);

        Observable<AppUserInfo> checkTextMessage(String body);

        /**
         * Emits a raw String rather than a parsed entity, and takes no argument.
         */
        Observable<String> getStatus();

    }

    interface View extends BaseView {
        void enterLoginActivity();

        void enterMainActivity();

        /**
         * Receives a map of string pairs together with a separate unionld string.
         */
        void enterBindActivity(Map<String, String> map, String unionld);

        void switchLogin();

        void setPhoneCodeSend();


    }


}
