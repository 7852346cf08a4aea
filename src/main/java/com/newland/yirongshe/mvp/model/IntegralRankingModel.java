/*
 * Implements the ranking Model through SellerApiService. Its getIntegralDetail method, an override
 * of the contract, forwards the user type to getIntegralRanking together with the fixed string
 * "rankList", so every request from this model carries that value.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.IntegralRankingContract;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.RankingListBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScoped
public class IntegralRankingModel implements IntegralRankingContract.Model {
    IRepositoryManager repositoryManager;

    @Inject
    public IntegralRankingModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    @Override
    public Observable<RankingListBean> getIntegralDetail(String userType) {
        return repositoryManager.obtainRetrofitService(SellerApiService.class).getIntegralRanking(userType, "rankList");
    }

    /**
     * Empty, so repositoryManager is kept after teardown and later requests still reach the
     * service.
     */
    @Override
    public void onDestroy() {
    }
}
