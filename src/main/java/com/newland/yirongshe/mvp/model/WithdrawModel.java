/*
 * Serves WithdrawContract with two SellerApiService calls, getBandCard and extractYNGold. Each
 * forwards its string argument unchanged to the service fetched from the injected repository
 * manager and returns the resulting Observable.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.WithdrawContract;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.ExtractYNGoldResponse;
import com.newland.yirongshe.mvp.model.entity.GetBankCardResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScoped
public class WithdrawModel implements WithdrawContract.Model {

    @Inject
    public WithdrawModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }
    IRepositoryManager repositoryManager;

    /**
     * Empty, so the repository manager is kept and both request methods still work if called after
     * onDestroy.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public Observable<GetBankCardResponse> getBandCard(String jsonRequest) {
        return repositoryManager.obtainRetrofitService(SellerApiService.class).getBandCard(jsonRequest);
    }

    @Override
    public Observable<ExtractYNGoldResponse> extractYNGold(String params) {
        return repositoryManager.obtainRetrofitService(SellerApiService.class).extractYNGold(params);
    }
}
