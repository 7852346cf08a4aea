/*
 * Implements the integral Model by calling SellerApiService through the injected repository
 * manager. getIntegralDetail forwards the user id together with the fixed string
 * "getUserScoreDetailByUserId" as the second argument. The operation name sent with each request
 * is therefore set by this model, not by the caller.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.IntegralContract;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.ScoreDetailBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScoped
public class IntegralModel implements IntegralContract.Model {
    IRepositoryManager repositoryManager;

    @Inject
    public IntegralModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    @Override
    public Observable<ScoreDetailBean> getIntegralDetail(String userId) {
        return repositoryManager.obtainRetrofitService(SellerApiService.class).getIntegralDetail(userId, "getUserScoreDetailByUserId");
    }

    /**
     * Unlike the models built on ServerApiService, this does not clear repositoryManager. Requests
     * still work after teardown, and the manager stays referenced until the model itself is
     * released.
     */
    @Override
    public void onDestroy() {
    }
}
