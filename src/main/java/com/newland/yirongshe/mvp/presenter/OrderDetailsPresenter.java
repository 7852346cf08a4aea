/*
 * Loads and submits the data for one order screen: order details, tracking for a parcel, the
 * carrier list, a shipment, refund details and order settings. Each public method returns at once
 * if no view is attached. Otherwise it asks the contract model for one observable, applies
 * RxScheduler.Obs_io_main, binds it to the view's auto-dispose scope and subscribes with an
 * RxSubscriber built from the view's context. The result or the error message goes to a matching
 * view callback. Requests do not depend on each other, and the presenter keeps no per-request
 * state.
 */
package com.newland.yirongshe.mvp.presenter;

import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.baserx.RxSubscriber;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.OrderDetailsContract;
import com.newland.yirongshe.mvp.model.entity.LgisticsSelectBean;
import com.newland.yirongshe.mvp.model.entity.LogisticsBean;
import com.newland.yirongshe.mvp.model.entity.OrderDetailsBean;
import com.newland.yirongshe.mvp.model.entity.OrderSetingBean;
import com.newland.yirongshe.mvp.model.entity.RefundsOrderDesBean;
import com.newland.yirongshe.mvp.model.entity.SendGoodsBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScoped
public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.View,OrderDetailsContract.Model> implements OrderDetailsContract.Presenter {

    RxErrorHandler rxErrorHandler;

    /**
     * Dagger calls this constructor with the injected view, model and error handler. The view and
     * model passed to super are the ones every request reaches through mView and mModel.
     */
    @Inject
    public OrderDetailsPresenter(OrderDetailsContract.View rootView, OrderDetailsContract.Model model, RxErrorHandler rxErrorHandler) {
        super(rootView, model);
        this.rxErrorHandler=rxErrorHandler;
    }


    @Override
    public void getOrderDetails(String orderId) {
        // This guard runs before mView.getContext() and bindAutoDispose() are touched. A call made
        // while the view is detached is dropped, not queued.
        if (!isViewAttached()) return;

        // Obs_io_main is applied before as(...), so the auto-dispose binding wraps the whole
        // scheduled chain. Disposing it when the view's scope ends cancels the request.
        mModel.getOrderDetails(orderId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new RxSubscriber<OrderDetailsBean>(mView.getContext(),true) {
                    @Override
                    protected void _onNext(OrderDetailsBean data) {
                        mView.getOrderDetailsSuccess(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Order-detail failures go to the page-wide error tip. getLogistics and
                        // getLogisticsSelect have their own error callbacks instead.
                        mView.showErrorTip(message);
                    }

                    // The Disposable is not kept here, so cancelling depends only on the
                    // auto-dispose binding set above.
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        
                    }
                });
    }

    @Override
    public void getLogistics(String orderId,String expressNo) {
        if (!isViewAttached()) return;

        mModel.getLogistics(orderId,expressNo)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new RxSubscriber<LogisticsBean>(mView.getContext(),true) {
                    @Override
                    protected void _onNext(LogisticsBean data) {
                        mView.getLogisticsSuccess(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getLogisticsError(message);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public void getLogisticsSelect() {
        if (!isViewAttached()) return;

        mModel.getLogisticsSelect()
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new RxSubscriber<List<LgisticsSelectBean>>(mView.getContext(),true) {
                    @Override
                    protected void _onNext(List<LgisticsSelectBean> data) {
                        mView.getLogisticsSelectSuccess(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getLogisticsSelectError(message);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void sendGoods(String orderId, String expressCode, String expressNo, String expressCompany) {
        if (!isViewAttached()) return;

        mModel. sendGoods(orderId, expressCode, expressNo, expressCompany)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new RxSubscriber<SendGoodsBean>(mView.getContext(),true) {
                    @Override
                    protected void _onNext(SendGoodsBean data) {
                        mView.sendGoodsSuccess(data);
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

    @Override
    public void getRefundsOrderDes(String orderId) {
        if (!isViewAttached()) return;

        mModel. getRefundsOrderDes(orderId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new RxSubscriber<RefundsOrderDesBean>(mView.getContext(),true) {
                    @Override
                    protected void _onNext(RefundsOrderDesBean data) {
                        mView.getRefundsOrderDesSuccess(data);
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

    @Override
    public void getOrderSeting() {
        if (!isViewAttached()) return;

        mModel. getOrderSeting()
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new RxSubscriber<OrderSetingBean>(mView.getContext(),true) {
                    @Override
                    protected void _onNext(OrderSetingBean data) {
                       mView.getOrderSetingSuccess(data);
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
