/*
 * Supplies a presenter with two ServerApiService requests, sending a verification code and binding
 * a phone number. Each request forwards its params string and returns the service Observable. The
 * repository manager is injected once and nulled in onDestroy, after which neither request may be
 * made.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.MainContract;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.BindingPhoneBean;
import com.newland.yirongshe.mvp.model.entity.SendVerificationCodeResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScoped
public class MainModel implements MainContract.Model {

    /**
     * Shared by both request methods; onDestroy sets it to null.
     */
    IRepositoryManager repositoryManager;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        this.repositoryManager = null;
    }

    @Override
    public Observable<SendVerificationCodeResponse> sendVerificationCode(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).sendVerificationCode(params);
    }

    @Override
    public Observable<BindingPhoneBean> bindingPhone(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).bindingPhone(params);
    }
}
