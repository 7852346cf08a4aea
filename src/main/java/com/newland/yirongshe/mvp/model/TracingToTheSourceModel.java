/*
 * Backs TracingToTheSourceContract with ServerApiService calls covering Bq orders, WeChat pay
 * parameters, traceability lists, order details, picture upload, binding, reagent orders, price
 * and refunds. Every method fetches the service from the injected repository manager at call time,
 * forwards its argument unchanged and returns the service's Observable, adding no mapping,
 * threading or error handling of its own. The only state is the repository manager reference,
 * which onDestroy clears, so the model must not be used after that call.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.TracingToTheSourceContract;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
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

import javax.inject.Inject;

@ActivityScoped
public class TracingToTheSourceModel implements TracingToTheSourceContract.Model {

    /**
     * Dagger reaches this through TracingToTheSourceModel_Factory, which passes in the manager its
     * provider returns.
     */
    @Inject
    public TracingToTheSourceModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    /**
     * Shared by every request method below; set by the constructor and nulled by onDestroy.
     */
    IRepositoryManager repositoryManager;

    /**
     * Any request method called after this throws NullPointerException when it reaches
     * repositoryManager.obtainRetrofitService.
     */
    @Override
    public void onDestroy() {
        repositoryManager=null;
    }

    /**
     * params goes to the service exactly as given, and the same holds for every String-taking
     * method below. The caller must prepare the string, since this model does no validation or
     * encoding.
     */
    @Override
    public Observable<SaveSYOrderResponse> saveBqOrder(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).saveBqOrder(params);
    }

    /**
     * getWXPayParams and getWXPayOrderParams return the same GetWXPayParamsResonse type but call
     * two different service methods, so swapping one for the other changes the endpoint, not the
     * result type.
     */
    @Override
    public Observable<GetWXPayParamsResonse> getWXPayParams(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getWXPayParams(params);
    }

    @Override
    public Observable<GetWXPayParamsResonse> getWXPayOrderParams(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getWXPayOrderParams(params);
    }

    @Override
    public Observable<TraceabilityResponse> getTraceabilityList(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getTraceabilityList(params);
    }

    @Override
    public Observable<OrderDetailResponse> getOrderDetail(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getOrderDetail(params);
    }

    @Override
    public Observable<OrderUpPicResponse> upPicToSystem(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).upPicToSystem(params);
    }

    @Override
    public Observable<GetBqSizeResponse> getBqSizePay(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getBqSizePay(params);
    }

    @Override
    public Observable<BindingNumRespone> getBindingNum(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getBindingNum(params);
    }

    @Override
    public Observable<ChangeZsmResponse> changeZsmCount(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).changeZsmCount(params);
    }

    @Override
    public Observable<OrderCancelResponse> updateState(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).updateState(params);
    }

    @Override
    public Observable<OrderBindingResponse> orderBindingUpload(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).orderBindingUpload(params);
    }

    @Override
    public Observable<OrderBean> saveOrderForm(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).saveOrderForm(params);
    }

    @Override
    public Observable<LabelRecordResponse> getBqOrder(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getBqOrder(params);
    }

    /**
     * Shares SaveSYOrderResponse with saveBqOrder, so one response type serves both save
     * endpoints.
     */
    @Override
    public Observable<SaveSYOrderResponse> saveOFReagent(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).saveOFReagent(params);
    }

    /**
     * getReagentList and getBqPrice take no argument and call the service's parameterless methods.
     */
    @Override
    public Observable<ReagentListBean> getReagentList() {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getReagentList();
    }

    @Override
    public Observable<ReagentRecordBean> getSjOrder(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getSjOrder(params);
    }

    @Override
    public Observable<ApplyRefundResponse> applyRefund(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).applyRefund(params);
    }

    @Override
    public Observable<GetBqPriceResponse> getBqPrice() {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getBqPrice();
    }
}
