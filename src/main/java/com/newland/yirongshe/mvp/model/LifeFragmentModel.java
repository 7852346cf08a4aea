/*
 * Implements the life fragment Model with a single request. getList passes the page number and
 * ypType strings, in that order, to SellerApiService.getLifeData through the injected repository
 * manager and returns its Observable. The page number is a String, so callers must format it
 * themselves.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.LifeFragmentContract;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.YnypSpBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScoped
public class LifeFragmentModel implements LifeFragmentContract.Model {
    IRepositoryManager repositoryManager;

    @Inject
    public LifeFragmentModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    @Override
    public Observable<YnypSpBean> getList(String pageNo,String ypType) {
        return repositoryManager.obtainRetrofitService(SellerApiService.class).getLifeData(pageNo,ypType);
    }

    /**
     * Leaves repositoryManager set, so getList stays usable after onDestroy.
     */
    @Override
    public void onDestroy() {
    }
}
