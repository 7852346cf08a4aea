/*
 * Wraps three SellerApiService calls on the seller's goods: listing, editing and deleting. Each
 * method forwards the caller's params string and adds a fixed second argument naming the action
 * ("listMyGoods", "POSGoodById", "deleteGoodById"). List and edit both return YnypMyGoodsBean,
 * while delete returns YnypGoodsDeleteBean.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.ManageProduckContract;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.YnypGoodsDeleteBean;
import com.newland.yirongshe.mvp.model.entity.YnypMyGoodsBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScoped
public class ManageProduckModel implements ManageProduckContract.Model {
    IRepositoryManager repositoryManager;

    @Inject
    public ManageProduckModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public Observable<YnypMyGoodsBean> getProduckList(String params) {
        // The literal is sent on every call; changing it changes which action the service
        // receives, while params is passed through untouched.
        return repositoryManager.obtainRetrofitService(SellerApiService.class).getProduckList(params,"listMyGoods");
    }

    @Override
    public Observable<YnypMyGoodsBean> editProduck(String params) {
        return repositoryManager.obtainRetrofitService(SellerApiService.class).editProduck(params,"POSGoodById");
    }

    @Override
    public Observable<YnypGoodsDeleteBean> deleteProduck(String params) {
        return repositoryManager.obtainRetrofitService(SellerApiService.class).deleteProduck(params,"deleteGoodById");
    }
}
