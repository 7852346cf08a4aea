/*
 * Turns SettingContract calls into ServerApiService requests. getCode and setPhone each pass the
 * phone string unchanged to the service obtained from the injected repository manager, and return
 * that service's Observable as it is.
 */
package com.newland.yirongshe.mvp.model;

import com.lqm.android.library.basebean.BaseRespose;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.SettingContract;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.ServerApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScoped
public class SettingModel implements SettingContract.Model {

    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    /**
     * Set once by the constructor and cleared by onDestroy.
     */
    IRepositoryManager repositoryManager;

    @Override
    public Observable<BaseRespose> getCode(String phone) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getCode(phone);
    }

    @Override
    public Observable<BaseRespose> setPhone(String phone) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).setPhone(phone);
    }


    /**
     * After this runs, getCode and setPhone dereference null and throw NullPointerException, so it
     * must be the last call on the model.
     */
    @Override
    public void onDestroy() {
        repositoryManager=null;
    }

}
