/*
 * Fetches a page of orders through SellerApiService, passing params, status, page and pageSize
 * through in that order. All four are Strings, so callers convert page numbers to text before
 * calling. The injected repository manager is cleared in onDestroy, after which getOrderList
 * cannot be used.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.OrderContract;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.OrderListBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScoped
public class OrderModel implements OrderContract.Model {

    IRepositoryManager repositoryManager;

    @Inject
    public OrderModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    @Override
    public Observable<OrderListBean> getOrderList(String params, String status, String page, String pageSize) {
        // Positional forwarding: if two of the four String arguments are swapped at a call site,
        // the code still compiles but sends, for example, the page number as the status.
        return repositoryManager.obtainRetrofitService(SellerApiService.class).getOrderList(params,status,page,pageSize);
    }

    @Override
    public void onDestroy() {
        this.repositoryManager = null;
    }
}
