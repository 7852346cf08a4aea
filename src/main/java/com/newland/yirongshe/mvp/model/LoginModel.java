/*
 * Gives a presenter one Observable per account request: WeChat login, password login, sending and
 * checking SMS codes for login, registration and password reset, fetching a token, a status check
 * and an auth call. Each method asks the injected repository manager for a Retrofit service
 * interface at call time and returns that service's Observable unchanged. Nine calls go through
 * ServerApiService; getStatus and auth go through SellerApiService. getStatus uses the string
 * variant of the service lookup. onDestroy drops the manager, so no request method may be called
 * after it.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.LoginContract;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.ForgetPwdReponse;
import com.newland.yirongshe.mvp.model.entity.GetTokenResponse;
import com.newland.yirongshe.mvp.model.entity.LoginBean;
import com.newland.yirongshe.mvp.model.entity.RegisterResponse;
import com.newland.yirongshe.mvp.model.entity.SendTextMessageResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScoped
public class LoginModel implements LoginContract.Model {

    /**
     * Set once by the injected constructor and read by every request method; after onDestroy nulls
     * it, any request would throw NullPointerException.
     */
    IRepositoryManager repositoryManager;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        this.repositoryManager = null;
    }

    @Override
    public Observable<AppUserInfo> weChatLogin(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).weChatLogin(params);
    }

    @Override
    public Observable<SendTextMessageResponse> sendPhoneMessage(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).sendTextMessage(params);
    }

    @Override
    public Observable<SendTextMessageResponse> sendTextMessageRegister(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).sendTextMessageRegister(params);
    }

    @Override
    public Observable<SendTextMessageResponse> sendTextMessagePwd(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).sendTextMessagePwd(params);
    }

    @Override
    public Observable<AppUserInfo> login(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).login(params);
    }

    @Override
    public Observable<AppUserInfo> checkTextMessage(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).checkTextMessage(params);
    }

    /**
     * Registration is sent through the service's checkTextMessageRegister call, not a separately
     * named register method; params is forwarded as given.
     */
    @Override
    public Observable<RegisterResponse> registerUser(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).checkTextMessageRegister(params);
    }

    /**
     * Password reset likewise goes through checkTextMessagePwd, and the response is typed as
     * ForgetPwdReponse.
     */
    @Override
    public Observable<ForgetPwdReponse> forgetPwd(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).checkTextMessagePwd(params);
    }

    @Override
    public Observable<String> getStatus() {
        // The only method here that uses obtainStringRetrofitService, so the caller receives the
        // response body as a String rather than a parsed entity.
        return repositoryManager.obtainStringRetrofitService(SellerApiService.class)
                .getStatus();
    }
    @Override
    public Observable<GetTokenResponse> getToken(String params){
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getToken(params);
    }

    @Override
    public Observable<LoginBean> auth(String params) {
        return repositoryManager.obtainRetrofitService(SellerApiService.class)
                .auth(params);
    }
}
