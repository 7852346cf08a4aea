/*
 * Implements YNCurrencyContract with a single request, getEtcList. It forwards params unchanged to
 * the SellerApiService obtained from the injected repository manager and returns that Observable.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.YNCurrencyContract;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.GetEtcResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScoped
public class YNCurrencyModel implements YNCurrencyContract.Model {

    @Inject
    public YNCurrencyModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    IRepositoryManager repositoryManager;

    /**
     * Empty, so the manager reference survives and getEtcList stays usable after this call.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public Observable<GetEtcResponse> getEtcList(String params) {
        return repositoryManager.obtainRetrofitService(SellerApiService.class).getEtcList(params);
    }
}
