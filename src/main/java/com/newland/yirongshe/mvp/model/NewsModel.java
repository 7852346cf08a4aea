/*
 * Provides two ServerApiService reads, one for news and one for the training list. Each read
 * forwards a params string and returns the service Observable unchanged. The repository manager
 * comes in through the injected constructor and is set to null in onDestroy, so both reads must
 * happen before the model is destroyed.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.NewsContract;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.GetNewsResponse;
import com.newland.yirongshe.mvp.model.entity.GetTrainlistResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScoped
public class NewsModel implements NewsContract.Model {

    /**
     * Used by both reads; null after onDestroy.
     */
    IRepositoryManager repositoryManager;

    @Inject
    public NewsModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        this.repositoryManager = null;
    }

    @Override
    public Observable<GetNewsResponse> getNews(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getNews(params);
    }

    @Override
    public Observable<GetTrainlistResponse> getTrainlist(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getTrainlist(params);
    }
}
