/*
 * Turns screen inputs into JSON request bodies for a data-report screen and passes server replies
 * to the RegionDataReportView. Each method fills a String map or takes a YnsSaveRequest,
 * serializes it with GsonUtils and hands the string to one model call. That call runs through
 * Obs_io_main and the view's auto-dispose binding. No subscriber overrides onError, so failures
 * follow ErrorHandleSubscriber's default path with the injected RxErrorHandler. Only getSaveInfo
 * and report show and hide a loading indicator.
 */
package com.newland.yirongshe.mvp.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.TimeUtils;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.DataReportContract;
import com.newland.yirongshe.mvp.model.entity.GetSaveInfoResponse;
import com.newland.yirongshe.mvp.model.entity.GetShztResponse;
import com.newland.yirongshe.mvp.model.entity.ListStynsControlsResponse;
import com.newland.yirongshe.mvp.model.entity.YnsSaveRequest;
import com.newland.yirongshe.mvp.model.entity.YnsSaveResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * Presenter层:
 * 1.调用业务层请求网络
 * 2.通过回调返回给View请求结果数据
 * ================================================
 */

@ActivityScoped
public class RegionDataReportPresenter extends BasePresenter<DataReportContract.RegionDataReportView, DataReportContract.Model> {

    /**
     * Passed to every ErrorHandleSubscriber below, which routes request failures to it.
     */
    RxErrorHandler errorHandler;

    @Inject
    public RegionDataReportPresenter(DataReportContract.RegionDataReportView rootView, DataReportContract.Model model, RxErrorHandler errorHandler) {
        super(rootView, model);
        this.errorHandler = errorHandler;

    }

    /**
     * The body is a one-key JSON object holding only the user name. The response goes to
     * getSaveInfoResponse.
     */
    public void getSaveInfo(String username) {
        Map<String, String> map = new HashMap<>();
        map.put("USERNAME", username);
        // Gson writes a HashMap in iteration order, so the key order in the JSON is not the order
        // of the put calls.
        String toJson = GsonUtils.toJson(map);//转成json字符串
        mModel.getSaveInfo(toJson).compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("加载数据");
                    }
                })
                .doOnTerminate(() -> mView.stopLoading())
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<GetSaveInfoResponse>(errorHandler) {

                    @Override
                    public void onNext(GetSaveInfoResponse response) {
                            mView.getSaveInfoResponse(response);
                    }
                });
    }

    /**
     * 获取上报状态等数据
     */
    public void getShzt(String username) {
        Map<String, String> map = new HashMap<>();
        map.put("USERNAME", username);
        // The start time is taken from the clock at the moment of the call and formatted by
        // TimeUtils.getLongTime.
        map.put("STARTTIME", TimeUtils.getLongTime(System.currentTimeMillis()));
        String toJson = GsonUtils.toJson(map);//转成json字符串
        mModel.getShzt(toJson).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<GetShztResponse>(errorHandler) {

                    @Override
                    public void onNext(GetShztResponse response) {

                        mView.getShztResponse(response);//传递给View层，由View层处理后续逻辑
                    }
                });
    }

    public void listYnsControls(String userId) {
        Map<String, String> map = new HashMap<>();
        // The two currentTimeMillis calls are separate, so STARTIME and ENDTIME can differ if the
        // clock ticks between them.
        map.put("STARTIME", TimeUtils.getLongTime(System.currentTimeMillis()));
        map.put("ENDTIME", TimeUtils.getLongTime(System.currentTimeMillis()));
        map.put("SORT", "XIANSBFL");
        // These keys are sent as empty strings, not left out of the JSON.
        map.put("USERNAME", "");
        map.put("YNSNAME", "");
        map.put("USER_ID", userId);

        String toJson = GsonUtils.toJson(map);//转成json字符串
        mModel.listYnsControls(toJson).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<ListStynsControlsResponse>(errorHandler) {

                    @Override
                    public void onNext(ListStynsControlsResponse response) {

                        mView.listYnsControls(response);//传递给View层，由View层处理后续逻辑
                    }
                });
    }

    /**
     * 上报当前的进度
     */
    public void report(YnsSaveRequest request) {
        // The request object is serialized as a whole, so its field names become the JSON keys.
        String toJson = GsonUtils.toJson(request);//转成json字符串
        mModel.saveGcjd(toJson).compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // The loading indicator shows at subscribe time. The doOnNext and doOnError
                    // steps below hide it before onNext or the error handler runs.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("正在上报");
                    }
                })
                .doOnNext(new Consumer<YnsSaveResponse>() {
                    @Override
                    public void accept(YnsSaveResponse bean) throws Exception {
                        mView.stopLoading();
                    }
                })
                .doOnError(throwable -> mView.stopLoading())
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<YnsSaveResponse>(errorHandler) {
                    // Only onNext is overridden; a successful save is handed on to
                    // saveInfoSuccess.
                    @Override
                    public void onNext(YnsSaveResponse bean) {
                        mView.saveInfoSuccess(bean);//处理完成就交付View层,在View层对请求结果进一步处理
                    }
                });
    }

    /**
     * Always asks for the first page of ten items (currentPage "1", showCount "10"), starting now,
     * with a blank end time and SHZT fixed at "0". Sort, user name, record name and user id come
     * from the caller, and the reply uses the same GetSaveInfoResponse type as getSaveInfo.
     */
    public void listGcjd(String sort, String userName, String ynsName, String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", "1");
        map.put("showCount", "10");
        map.put("STARTIME", TimeUtils.getLongTime(System.currentTimeMillis()));
        map.put("ENDTIME", "");
        map.put("SORT", sort);
        map.put("SHZT", "0");
        map.put("USERNAME", userName);
        map.put("YNSNAME", ynsName);
        map.put("USER_ID", userId);

        String toJson = GsonUtils.toJson(map);//转成json字符串
        mModel.listGcjd(toJson).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<GetSaveInfoResponse>(errorHandler) {

                    @Override
                    public void onNext(GetSaveInfoResponse response) {

                        mView.listGcjdSuccess(response);//传递给View层，由View层处理后续逻辑
                    }
                });
    }

}
