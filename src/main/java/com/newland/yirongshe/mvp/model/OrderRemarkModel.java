/*
 * Single-request model: getOrderRemark forwards its params to SellerApiService and returns the
 * Observable of OrderRemarkBean. The repository manager arrives through the injected constructor
 * and is set to null in onDestroy. After that, getOrderRemark would throw on the null field.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.OrderRemarkContract;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.OrderRemarkBean;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 订单备注
 */
@ActivityScoped
public class OrderRemarkModel implements OrderRemarkContract.Model {

    IRepositoryManager repositoryManager;

    @Inject
    public OrderRemarkModel(IRepositoryManager repositoryManager) {

        this.repositoryManager = repositoryManager;
    }
    @Override
    public Observable<OrderRemarkBean> getOrderRemark(String params) {
        return repositoryManager.obtainRetrofitService(SellerApiService.class).getOrderRemark(params);
    }

    @Override
    public void onDestroy() {
        this.repositoryManager = null;
    }
}
