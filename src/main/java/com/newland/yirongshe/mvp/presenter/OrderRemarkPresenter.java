/*
 * Fetches the remark attached to one order and gives it to the view. The request goes through
 * Obs_io_main and the view's auto-dispose binding, and is handled by an RxSubscriber. A result
 * calls getOrderRemarkSuccess, and a failure calls showErrorTip with the subscriber's message.
 */
package com.newland.yirongshe.mvp.presenter;

import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.baserx.RxSubscriber;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.OrderRemarkContract;
import com.newland.yirongshe.mvp.model.entity.OrderRemarkBean;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 订单备注信息
 * <p>
 * ================================================
 */
@ActivityScoped
public class OrderRemarkPresenter extends BasePresenter<OrderRemarkContract.View,OrderRemarkContract.Model> implements OrderRemarkContract.Presenter{

    RxErrorHandler rxErrorHandler;

    /**
     * Dagger supplies all three arguments; the view and model go to the base class.
     */
    @Inject
    public OrderRemarkPresenter(OrderRemarkContract.View rootView, OrderRemarkContract.Model model, RxErrorHandler rxErrorHandler) {
        super(rootView, model);
    }

    @Override
    public void getOrderRemark(String orderId) {
        // Without an attached view the request is skipped, because the subscriber needs
        // mView.getContext().
        if (!isViewAttached()) return;

        mModel.getOrderRemark(orderId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new RxSubscriber<OrderRemarkBean>(mView.getContext(),true) {
                    @Override
                    protected void _onNext(OrderRemarkBean orderRemarkBean) {
                        mView.getOrderRemarkSuccess(orderRemarkBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }
}
