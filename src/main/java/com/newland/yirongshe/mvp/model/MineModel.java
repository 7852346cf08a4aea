/*
 * Backs a presenter with four remote calls: a token from ServerApiService, and auth, home data and
 * the user's score from SellerApiService. Each method looks up the service through the injected
 * repository manager and returns its Observable as is. getHomeData takes no input. getIntegral
 * appends the fixed action string "getUserScoreByUserId" after the caller's params. onDestroy
 * clears the manager, so no call may follow it.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.MineContract;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.GetTokenResponse;
import com.newland.yirongshe.mvp.model.entity.HomeDataBean;
import com.newland.yirongshe.mvp.model.entity.LoginBean;
import com.newland.yirongshe.mvp.model.entity.MyRankingBean;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 我的
 */
@ActivityScoped
public class MineModel implements MineContract.Model {

    /**
     * Read by all four request methods and set to null in onDestroy.
     */
    IRepositoryManager repositoryManager;

    @Inject
    public MineModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        this.repositoryManager = null;
    }

    @Override
    public Observable<GetTokenResponse> getToken(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getToken(params);
    }

    @Override
    public Observable<LoginBean> auth(String params) {
        return repositoryManager.obtainRetrofitService(SellerApiService.class)
                .auth(params);
    }


    @Override
    public Observable<HomeDataBean> getHomeData() {
        return repositoryManager.obtainRetrofitService(SellerApiService.class)
                .getHomeData();
    }
    @Override
    public Observable<MyRankingBean> getIntegral(String params){
        // The fixed second argument accompanies every score request; params is forwarded
        // unchanged.
        return repositoryManager.obtainRetrofitService(SellerApiService.class)
                .getIntegral(params,"getUserScoreByUserId");
    }

}
