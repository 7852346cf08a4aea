/*
 * Declares both sides of the tracing screen's presenter contract: a View that receives the outcome
 * of each request and a Model that issues requests as RxJava Observables. A presenter subscribes
 * to a Model method and, depending on whether the stream emits or fails, calls the matching
 * Success or Error callback on the View. Model methods take one String of request parameters,
 * except getBqPrice and getReagentList, which take none. Every View callback has an empty default
 * body, so the compiler does not force an implementer to handle any outcome.
 */
package com.newland.yirongshe.mvp.contract;

import com.newland.yirongshe.app.base.BaseView;
import com.newland.yirongshe.app.base.IBaseModel;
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

import io.reactivex.Observable;

/**
 * @class describe 溯源页
 */

public interface TracingToTheSourceContract {

    /**
     * Because each callback defaults to doing nothing, a screen overrides only the results it
     * shows. A result it does not override is dropped without notice, so a forgotten override
     * appears as no UI reaction rather than as a compile error.
     */
    interface View extends BaseView {

        default void getTraceabilityListSuccess(TraceabilityResponse traceabilityResponse) {

        }

        default void getTraceabilityListError() {

        }

        default void getOrderDetailSuccess(OrderDetailResponse orderDetailResponse) {

        }

        default void getOrderDetailError() {

        }

        default void changeZsmCountSuccess(ChangeZsmResponse changeZsmResponse) {

        }

        default void changeZsmCountError() {

        }

        default void getReagentListSuccess(ReagentListBean bean) {

        }

        default void getReagentListError() {

        }

        default void saveOrderSuccess(SaveSYOrderResponse bqPriceBean) {

        }

        default void saveOrderError() {

        }

        default void getWXPayParamsSuccess(GetWXPayParamsResonse resonse) {

        }

        default void getWXPayParamsError() {

        }

        /**
         * The token callbacks carry a plain String rather than a response entity. The error
         * variant also takes a String, while most Error callbacks here take no argument.
         */
        default void getTokenSuccess(String resonse) {

        }

        default void getTokenError(String resonse) {

        }

        /**
         * Takes no argument, so success carries no data. Failure goes to tokenVerifyError, which
         * carries a String.
         */
        default void tokenVerifySuccess() {

        }

        default void tokenVerifyError(String resonse) {

        }

        /**
         * Has no paired Error callback, so a failed price request reaches this View only if the
         * presenter reports it through some other method.
         */
        default void getBqPriceSuccess(GetBqPriceResponse bqPriceBean) {

        }

        default void getSjOrderSuccess(ReagentRecordBean bean) {

        }

        default void getSjOrderError() {

        }

        default void getBqSizePaySuccess(GetBqSizeResponse bqPriceBean) {

        }

        default void getBqSizePayError() {

        }

        default void getBqOrderSuccess(LabelRecordResponse bqPriceBean) {

        }

        default void getBqOrderError() {

        }

        default void updateStateSuccess(OrderCancelResponse bqPriceBean) {

        }

        default void updateStateError() {

        }

        default void getBindingNumSuccess(BindingNumRespone bqPriceBean) {

        }

        default void getBindingNumError() {

        }

        default void orderBindingUploadSuccess(OrderBindingResponse bqPriceBean) {

        }

        default void orderBindingUploadError() {

        }

        default void upPicToSystemSuccess(OrderUpPicResponse bqPriceBean) {

        }

        default void upPicToSystemError() {

        }

        default void getWXPayOrderParamsSuccess(GetWXPayParamsResonse bqPriceBean) {

        }

        default void getWXPayOrderParamsError() {

        }

        /**
         * Like getBqPriceSuccess, this has no Error counterpart. The same holds for
         * saveOFReagentSuccess below.
         */
        default void applyRefundSuccess(ApplyRefundResponse applyRefundResponse) {

        }

        default void saveOFReagentSuccess(SaveSYOrderResponse reagentBuyResponse) {

        }

        default void saveOrderFormSuccess(OrderBean revokeOrderResponse) {

        }

        default void saveOrderFormError() {

        }

    }

    //通过Model层实现了和数据的交互
    interface Model extends IBaseModel {

        Observable<GetBqPriceResponse> getBqPrice();

        /**
         * saveBqOrder and saveOFReagent both return SaveSYOrderResponse, the type
         * View.saveOrderSuccess and View.saveOFReagentSuccess accept.
         */
        Observable<SaveSYOrderResponse> saveBqOrder(String params);

        /**
         * getWXPayParams and getWXPayOrderParams share GetWXPayParamsResonse, matching
         * View.getWXPayParamsSuccess and View.getWXPayOrderParamsSuccess.
         */
        Observable<GetWXPayParamsResonse> getWXPayParams(String params);

        Observable<GetWXPayParamsResonse> getWXPayOrderParams(String params);

        Observable<GetBqSizeResponse> getBqSizePay(String params);

        Observable<ReagentListBean> getReagentList();

        Observable<ReagentRecordBean> getSjOrder(String params);

        Observable<LabelRecordResponse> getBqOrder(String params);

        Observable<OrderCancelResponse> updateState(String params);

        Observable<BindingNumRespone> getBindingNum(String params);

        Observable<OrderBindingResponse> orderBindingUpload(String params);

        Observable<OrderUpPicResponse> upPicToSystem(String params);

        Observable<OrderDetailResponse> getOrderDetail(String params);

        Observable<ChangeZsmResponse> changeZsmCount(String params);

        Observable<ApplyRefundResponse> applyRefund(String params);

        Observable<TraceabilityResponse> getTraceabilityList(String params);

        Observable<SaveSYOrderResponse> saveOFReagent(String params);

        Observable<OrderBean> saveOrderForm(String params);
    }

}
