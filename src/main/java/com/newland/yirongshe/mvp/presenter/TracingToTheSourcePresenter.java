/*
 * Drives the traceability screens' network calls. Each Rx-based public method asks the injected
 * model for an Observable and applies RxScheduler.Obs_io_main(). It then shows a loading message
 * around the request, ties the subscription to the view through its bindAutoDispose converter, and
 * hands the result to a matching view callback. Failures go either to a view-specific error
 * callback, where onError is overridden, or to the shared RxErrorHandler through
 * ErrorHandleSubscriber's default handling. Two methods, getToken and getVerifyEnterprise, skip
 * the model and Rx entirely and use a WebserviceHttpUtils built once in the constructor from the
 * cached user.
 */
package com.newland.yirongshe.mvp.presenter;

import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.app.util.WebserviceHttpUtils;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.TracingToTheSourceContract;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.ApplyRefundResponse;
import com.newland.yirongshe.mvp.model.entity.BindingNumRespone;
import com.newland.yirongshe.mvp.model.entity.ChangeZsmResponse;
import com.newland.yirongshe.mvp.model.entity.GetBqPriceResponse;
import com.newland.yirongshe.mvp.model.entity.GetBqSizeResponse;
import com.newland.yirongshe.mvp.model.entity.GetWXPayParamsResonse;
import com.newland.yirongshe.mvp.model.entity.LabelRecordResponse;
import com.newland.yirongshe.mvp.model.entity.OrderBean;
import com.newland.yirongshe.mvp.model.entity.OrderBindingResponse;
import com.newland.yirongshe.mvp.model.entity.OrderCancelResponse;
import com.newland.yirongshe.mvp.model.entity.OrderDetailResponse;
import com.newland.yirongshe.mvp.model.entity.OrderUpPicResponse;
import com.newland.yirongshe.mvp.model.entity.ReagentListBean;
import com.newland.yirongshe.mvp.model.entity.ReagentRecordBean;
import com.newland.yirongshe.mvp.model.entity.SaveSYOrderResponse;
import com.newland.yirongshe.mvp.model.entity.TraceabilityResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * <p>描述：溯源模块 presenter</p>
 */
@ActivityScoped
public class TracingToTheSourcePresenter extends BasePresenter<TracingToTheSourceContract.View, TracingToTheSourceContract.Model> {

    /**
     * Passed to every ErrorHandleSubscriber below, but it only ever sees a failure in the methods
     * whose subscriber does not override onError: saveBqOrder, getWXPayParams,
     * getWXPayOrderParams, saveOFReagent, applyRefund and getBqPrice.
     */
    RxErrorHandler errorHandler;
    /**
     * Used only by getToken and getVerifyEnterprise; it is created once per presenter and never
     * rebuilt, so a user cached after construction is not picked up by this instance.
     */
    WebserviceHttpUtils webserviceHttp;

    /**
     * The view, model and error handler all arrive through injection, for example from
     * TracingToTheSourcePresenter_Factory; the constructor does no network work itself.
     */
    @Inject
    public TracingToTheSourcePresenter(TracingToTheSourceContract.View rootView, TracingToTheSourceContract.Model model, RxErrorHandler errorHandler) {
        super(rootView, model);
        this.errorHandler = errorHandler;
        // Reads whatever is cached under the key "user" through the view's context; the cast
        // requires that object to be an AppUserInfo, otherwise a ClassCastException is thrown here
        // and the presenter is never built.
        AppUserInfo userInfo = (AppUserInfo) ACache.get(mView.getContext()).getAsObject("user");
        // The helper receives the user exactly as read from the cache, without any check in this
        // constructor.
        webserviceHttp = new WebserviceHttpUtils(userInfo);

    }


    /**
     * Sends param to the model unchanged to save a label order. Success reaches saveOrderSuccess;
     * failures fall through to ErrorHandleSubscriber's default onError and so to errorHandler, and
     * the view gets no error callback of its own.
     */
    public void saveBqOrder(String param) {
        // The chain order is shared by every Rx method here. compose applies the shared scheduler
        // transformer first; doOnSubscribe then shows the loading text when the subscription
        // starts. doOnTerminate clears it on either completion or error, so the spinner is removed
        // on both the success and the failure paths.
        mModel.saveBqOrder(param).compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("保存订单中");
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs for onComplete and onError alike, which is why no onError override
                        // is needed just to hide the loading message.
                        mView.stopLoading();
                    }
                }).
                as(mView.bindAutoDispose()).subscribe(new ErrorHandleSubscriber<SaveSYOrderResponse>(errorHandler) {
            // Only onNext is overridden, and the response is forwarded as is; any status or code
            // inside it is left for the view to interpret.
            @Override
            public void onNext(SaveSYOrderResponse response) {
                mView.saveOrderSuccess(response);
            }
        });
    }


    /**
     * Fetches payment parameters for param. It shares its response type with getWXPayOrderParams
     * but calls a different model method and a different view callback, so the view can tell the
     * two flows apart. Errors go to errorHandler.
     */
    public void getWXPayParams(String param) {
        mModel.getWXPayParams(param).compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("拉起支付中");
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).
                as(mView.bindAutoDispose()).subscribe(new ErrorHandleSubscriber<GetWXPayParamsResonse>(errorHandler) {
            @Override
            public void onNext(GetWXPayParamsResonse response) {
                mView.getWXPayParamsSuccess(response);
            }
        });
    }

    /**
     * Same chain and loading text as getWXPayParams, but it calls getWXPayOrderParams on the model
     * and reports through getWXPayOrderParamsSuccess.
     */
    public void getWXPayOrderParams(String param) {
        mModel.getWXPayOrderParams(param).compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("拉起支付中");
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).
                as(mView.bindAutoDispose()).subscribe(new ErrorHandleSubscriber<GetWXPayParamsResonse>(errorHandler) {
            @Override
            public void onNext(GetWXPayParamsResonse response) {
                mView.getWXPayOrderParamsSuccess(response);
            }
        });
    }

    /**
     * Searches traceability records by keywords, which is passed to the model unchanged; an empty
     * string is not special-cased here.
     */
    public void getTraceabilityList(String keywords) {
        mModel.getTraceabilityList(keywords).compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("加载中");
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).
                as(mView.bindAutoDispose()).subscribe(new ErrorHandleSubscriber<TraceabilityResponse>(errorHandler) {
            @Override
            public void onNext(TraceabilityResponse response) {
                mView.getTraceabilityListSuccess(response);
            }

            // Overriding onError without calling super keeps this failure away from errorHandler.
            // The view is told only that the load failed, because t is not passed on.
            @Override
            public void onError(Throwable t) {
                mView.getTraceabilityListError();
            }
        });
    }

    /**
     * Loads one order by orderCode. Like every method from here to getSjOrder except
     * saveOFReagent, it reports failures only through its own view error callback and never
     * through errorHandler.
     */
    public void getOrderDetail(String orderCode) {
        mModel.getOrderDetail(orderCode).compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("加载中");
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).
                as(mView.bindAutoDispose()).subscribe(new ErrorHandleSubscriber<OrderDetailResponse>(errorHandler) {
            @Override
            public void onNext(OrderDetailResponse response) {
                mView.getOrderDetailSuccess(response);
            }

            @Override
            public void onError(Throwable t) {
                mView.getOrderDetailError();
            }
        });
    }

    /**
     * Uploads the picture data carried in param; the outcome is reported through
     * upPicToSystemSuccess or upPicToSystemError.
     */
    public void upPicToSystem(String param) {
        mModel.upPicToSystem(param).compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("上传图片中");
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).
                as(mView.bindAutoDispose()).subscribe(new ErrorHandleSubscriber<OrderUpPicResponse>(errorHandler) {
            @Override
            public void onNext(OrderUpPicResponse response) {
                mView.upPicToSystemSuccess(response);
            }

            @Override
            public void onError(Throwable t) {
                mView.upPicToSystemError();
            }
        });
    }

    /**
     * Sends the label-size request in param; the reply arrives as a GetBqSizeResponse through
     * getBqSizePaySuccess, or getBqSizePayError on failure.
     */
    public void getBqSizePay(String param) {
        mModel.getBqSizePay(param).compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("修改标签规格");
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).
                as(mView.bindAutoDispose()).subscribe(new ErrorHandleSubscriber<GetBqSizeResponse>(errorHandler) {
            @Override
            public void onNext(GetBqSizeResponse response) {
                mView.getBqSizePaySuccess(response);
            }

            @Override
            public void onError(Throwable t) {
                mView.getBqSizePayError();
            }
        });
    }

    /**
     * Asks the model for binding numbers of order orderCode; the reply type is spelled
     * BindingNumRespone and is forwarded without inspection.
     */
    public void getBindingNum(String orderCode) {
        mModel.getBindingNum(orderCode).compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("获取编号中");
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).
                as(mView.bindAutoDispose()).subscribe(new ErrorHandleSubscriber<BindingNumRespone>(errorHandler) {
            @Override
            public void onNext(BindingNumRespone respone) {
                mView.getBindingNumSuccess(respone);
            }

            @Override
            public void onError(Throwable t) {
                mView.getBindingNumError();
            }
        });
    }

    /**
     * Submits a change of label count and size described by param; the result goes to
     * changeZsmCountSuccess or changeZsmCountError.
     */
    public void changeZsmCount(String param) {
        mModel.changeZsmCount(param).compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("修改标签数量规格");
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).
                as(mView.bindAutoDispose()).subscribe(new ErrorHandleSubscriber<ChangeZsmResponse>(errorHandler) {
            @Override
            public void onNext(ChangeZsmResponse response) {
                mView.changeZsmCountSuccess(response);
            }

            @Override
            public void onError(Throwable t) {
                mView.changeZsmCountError();
            }
        });
    }

    /**
     * Changes the state of order orderCode. The model replies with an OrderCancelResponse, which
     * is handed to updateStateSuccess.
     */
    public void updateState(String orderCode) {
        mModel.updateState(orderCode).compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("更改状态中");
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).
                as(mView.bindAutoDispose()).subscribe(new ErrorHandleSubscriber<OrderCancelResponse>(errorHandler) {
            @Override
            public void onNext(OrderCancelResponse response) {
                mView.updateStateSuccess(response);
            }

            @Override
            public void onError(Throwable t) {
                mView.updateStateError();
            }
        });
    }

    /**
     * Uploads the order-binding data in param; the outcome is reported through
     * orderBindingUploadSuccess or orderBindingUploadError.
     */
    public void orderBindingUpload(String param) {
        mModel.orderBindingUpload(param).compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("绑定上传中");
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).
                as(mView.bindAutoDispose()).subscribe(new ErrorHandleSubscriber<OrderBindingResponse>(errorHandler) {
            @Override
            public void onNext(OrderBindingResponse response) {
                mView.orderBindingUploadSuccess(response);
            }

            @Override
            public void onError(Throwable t) {
                mView.orderBindingUploadError();
            }
        });
    }

    /**
     * Creates an order from param; on success the view receives the resulting OrderBean directly,
     * not a wrapper response.
     */
    public void saveOrderForm(String param) {
        mModel.saveOrderForm(param).compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("新增订单中");
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).
                as(mView.bindAutoDispose()).subscribe(new ErrorHandleSubscriber<OrderBean>(errorHandler) {
            @Override
            public void onNext(OrderBean bean) {
                mView.saveOrderFormSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                mView.saveOrderFormError();
            }
        });
    }

    /**
     * Queries label order records matching param; the results arrive as a LabelRecordResponse.
     */
    public void getBqOrder(String param) {
        mModel.getBqOrder(param).compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("查询中");
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).
                as(mView.bindAutoDispose()).subscribe(new ErrorHandleSubscriber<LabelRecordResponse>(errorHandler) {
            @Override
            public void onNext(LabelRecordResponse bean) {
                mView.getBqOrderSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                mView.getBqOrderError();
            }
        });
    }

    /**
     * Saves reagent data from param. Unlike its neighbours it has no onError override, so failures
     * reach errorHandler and the view gets no error callback. It also reuses the same loading text
     * as the query methods.
     */
    public void saveOFReagent(String param) {
        mModel.saveOFReagent(param).compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("查询中");
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).
                as(mView.bindAutoDispose()).subscribe(new ErrorHandleSubscriber<SaveSYOrderResponse>(errorHandler) {
            @Override
            public void onNext(SaveSYOrderResponse response) {
                mView.saveOFReagentSuccess(response);
            }
        });
    }

    /**
     * Takes no argument, so what the list contains is decided entirely by the model.
     */
    public void getReagentList() {
        mModel.getReagentList().compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("获取试剂中");
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).
                as(mView.bindAutoDispose()).subscribe(new ErrorHandleSubscriber<ReagentListBean>(errorHandler) {
            @Override
            public void onNext(ReagentListBean bean) {
                mView.getReagentListSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                mView.getReagentListError();
            }
        });
    }

    /**
     * Queries reagent order records matching param into a ReagentRecordBean.
     */
    public void getSjOrder(String param) {
        mModel.getSjOrder(param).compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("查询中");
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                }).
                as(mView.bindAutoDispose()).subscribe(new ErrorHandleSubscriber<ReagentRecordBean>(errorHandler) {
            @Override
            public void onNext(ReagentRecordBean bean) {
                mView.getSjOrderSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                mView.getSjOrderError();
            }
        });
    }

    /**
     * Both hooks are empty, so a refund request shows no loading message and clears none. Errors
     * go to errorHandler because onError is not overridden.
     */
    public void applyRefund(String param) {
        mModel.applyRefund(param).compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }).
                as(mView.bindAutoDispose()).subscribe(new ErrorHandleSubscriber<ApplyRefundResponse>(errorHandler) {
            @Override
            public void onNext(ApplyRefundResponse response) {
                mView.applyRefundSuccess(response);
            }

        });
    }

    /**
     * Same pattern as applyRefund: no loading message, and errors go to errorHandler. Only
     * successful responses reach the view, through getBqPriceSuccess.
     */
    public void getBqPrice() {
        mModel.getBqPrice().compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }).
                as(mView.bindAutoDispose()).subscribe(new ErrorHandleSubscriber<GetBqPriceResponse>(errorHandler) {
            @Override
            public void onNext(GetBqPriceResponse response) {
                mView.getBqPriceSuccess(response);
            }

        });
    }

    /**
     * Bypasses the model and the Rx chain. The callback-based helper reports straight to the view,
     * with no loading message and no involvement of errorHandler.
     */
    public void getToken() {
        webserviceHttp.getToken(new WebserviceHttpUtils.OnGetTokenListener() {
            @Override
            public void onGetTokenSuccess(String uuid) {
                mView.getTokenSuccess(uuid);
            }

            // The helper's error message is passed through unchanged for the view to display or
            // log.
            @Override
            public void onGetTokenError(String message) {
                mView.getTokenError(message);
            }
        });
    }

    /**
     * Success carries no payload. Failure is reported through getTokenError, the same callback
     * getToken uses, so the view handles both kinds of error in one place.
     */
    public void getVerifyEnterprise(String enterpiseName) {
        webserviceHttp.getVerifyEnterprise(enterpiseName, new WebserviceHttpUtils.OnVerifyTokenListener() {
            @Override
            public void onVerifyTokenSuccess() {
                mView.tokenVerifySuccess();
            }

            @Override
            public void onVerifyTokenError(String message) {
                mView.getTokenError(message);
            }
        });
    }

}
