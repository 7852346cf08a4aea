/*
 * Requests one page of orders and reports the outcome to the order-list view. The request is
 * scheduled with Obs_io_main, tied to the view's auto-dispose scope, and ends in either a success
 * callback with the OrderListBean or a fixed error message.
 */
package com.newland.yirongshe.mvp.presenter;

import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.OrderContract;
import com.newland.yirongshe.mvp.model.entity.OrderListBean;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScoped
public class OrderPresenter extends BasePresenter<OrderContract.View, OrderContract.Model> implements OrderContract.Presenter {

    RxErrorHandler errorHandler;

    @Inject
    public OrderPresenter(OrderContract.View rootView, OrderContract.Model model, RxErrorHandler errorHandler) {
        super(rootView, model);
        this.errorHandler = errorHandler;
    }

    @Override
    public void getOrderList(String page, String pageSize,String orderStatus,String keyword ) {
        if (!isViewAttached()) return;
        mModel.getOrderList(page, pageSize, orderStatus, keyword)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<OrderListBean>(errorHandler) {
                    @Override
                    public void onNext(OrderListBean o) {
                        mView.OnGetOrderListSuccess(o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.OnGetOrderListError("请求失败");
                    }
                });
    }

}
