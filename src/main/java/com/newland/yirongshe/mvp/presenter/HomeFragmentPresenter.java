/*
 * Drives the home screen's remote loads. Each public method asks mModel for one Observable,
 * composes it with RxScheduler.Obs_io_main() and ties it to mView.bindAutoDispose(), then hands
 * each emitted result to the matching success callback on mView. Some methods first turn a HashMap
 * of string fields into a JSON body with GsonUtils; the others pass their argument to the model
 * unchanged. Four of the calls wrap the request in showLoading/stopLoading, and the rest run
 * without an indicator. The methods share only mView, mModel and errorHandler and keep no state
 * between calls, so no order among them is required.
 */
package com.newland.yirongshe.mvp.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.HomeFragmentContract;
import com.newland.yirongshe.mvp.model.entity.ConvenientVisitResponse;
import com.newland.yirongshe.mvp.model.entity.GetCityIdResponse;
import com.newland.yirongshe.mvp.model.entity.GetWebUrlResponse;
import com.newland.yirongshe.mvp.model.entity.HomeDataResponse;
import com.newland.yirongshe.mvp.model.entity.NearbyYnsResponse;
import com.newland.yirongshe.mvp.model.entity.WeatherResponse;
import com.newland.yirongshe.mvp.model.entity.YnsStatisticsResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScoped
public class HomeFragmentPresenter extends BasePresenter<HomeFragmentContract.View,HomeFragmentContract.Model> {
    /**
     * Passed to every ErrorHandleSubscriber below. A callback that does not override onError falls
     * back to that subscriber's default handling through this handler.
     */
    RxErrorHandler errorHandler;

    /**
     * View and model go to BasePresenter; the methods below read them back as mView and mModel.
     */
    @Inject
    public HomeFragmentPresenter(HomeFragmentContract.View view, HomeFragmentContract.Model model, RxErrorHandler errorHandler) {
        super(view,model);
        this.errorHandler=errorHandler;
    }

    /**
     * Loads the home page data behind a loading indicator. On success the view gets the
     * HomeDataResponse; on failure it gets a short toast and getHomeDataError().
     */
    public void getHomeData(){
        mModel.getHomeData()
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Runs as soon as the chain is subscribed, so the indicator appears before any
                    // result can arrive.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("获取数据中");
                    }
                })
                .doOnTerminate(new Action() {
                    // doOnTerminate fires on both completion and error, so the indicator is hidden
                    // whichever way the request ends, and before the onError below runs.
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                })
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<HomeDataResponse>(errorHandler) {
                    @Override
                    public void onNext(HomeDataResponse result) {
                        mView.getHomeDataSuccess(result);
                    }

                    // Overriding onError without calling super replaces the subscriber's default
                    // handling, so errorHandler does not see this failure. The user is told only
                    // through the toast and getHomeDataError().
                    @Override
                    public void onError(Throwable t) {
                        ToastUitl.showShort("获取数据失败请检查网络");
                        mView.getHomeDataError();
                    }
                });

    }

    /**
     * 获取城市id
     * @param provinceZh
     * @param cityZh
     */
    public void getCityId(String provinceZh,String cityZh){
        // Request body for the city lookup. With provinceZh "P" and cityZh "C", GsonUtils yields a
        // JSON object holding "provinceZh":"P" and "cityZh":"C", in whatever order the HashMap
        // iterates.
        Map<String,String> map = new HashMap<>();
        map.put("provinceZh",provinceZh);
        map.put("cityZh",cityZh);

        String params = GsonUtils.toJson(map);
        // Runs with no loading indicator. A failure shows a toast and calls getCityIdError()
        // instead of going to errorHandler.
        mModel.getCityId(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<GetCityIdResponse>(errorHandler) {
                    @Override
                    public void onNext(GetCityIdResponse data) {
                        mView.getCityIdSuccess(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUitl.showShort("获取城市id失败");
                        mView.getCityIdError();
                    }
                });
    }

    /**
     * 获取天气数据
     * @param cityId
     */
    public void getWeatherData(String cityId){
        // cityId goes to the model as is, with no JSON wrapping and no indicator. A failure gives
        // a toast and getWeatherError().
        mModel.getWeather(cityId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<WeatherResponse>(errorHandler) {
                    @Override
                    public void onNext(WeatherResponse data) {
                        mView.getWeatherSuccess(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUitl.showShort("获取天气失败");
                        mView.getWeatherError();
                    }
                });
    }

    /**
     * 获取URL
     */
    public void getYnsAppLink(String lnsType) {
        // There is no onError override, so a failure goes only to errorHandler's default handling.
        // The view gets no callback in that case, so it must not wait on getYnsAppLinkSuccess.
        mModel.getYnsAppLink(lnsType)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<GetWebUrlResponse>(errorHandler) {
                    @Override
                    public void onNext(GetWebUrlResponse data) {
                        mView.getYnsAppLinkSuccess(data);
                    }

                });
    }

    /**
     * 获取首页 亿农社列表
     */
    public void getHomeYns(String year){
        // year is passed to the model as a bare string, whereas getYnsStatistics wraps its year in
        // JSON. Failures reach only errorHandler, with no view callback.
        mModel.getHomeYns(year)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<NearbyYnsResponse>(errorHandler) {
                    @Override
                    public void onNext(NearbyYnsResponse data) {
                        mView.getHomeYnsSuccess(data);
                    }

                });
    }

    /**
     * 获取附近农业社
     * @param params
     */
    public void getNearbyYns(String params){
        // params must already be the body the model expects; this method adds only the loading
        // indicator around the request. Errors are left to errorHandler, though doOnTerminate
        // still hides the indicator.
        mModel.getNearbyYns(params)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("获取数据中");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                })
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<NearbyYnsResponse>(errorHandler) {
                    @Override
                    public void onNext(NearbyYnsResponse data) {
                        mView.getNearbyYnsSuccess(data);
                    }

                });
    }

    /***
     * 统计面板
     * @param year
     */
    public void getYnsStatistics(String year){
        // Wraps the year in a one-field JSON object. A year argument y becomes an object whose
        // single field "year" holds y as a string.
        Map<String,String> map = new HashMap<>();
        map.put("year",year);
        String params = GsonUtils.toJson(map);
        mModel.getYnsStatistics(params)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("获取数据中");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                })
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<YnsStatisticsResponse>(errorHandler) {
                    @Override
                    public void onNext(YnsStatisticsResponse data) {
                        mView.getYnsStatisticsSuccess(data);
                    }

                });
    }

    /**
     * 根据类型获取所有的农业社
     * @param lnsType
     */
    public void getYnsByLnsType(String lnsType){
        // Uses its own loading message, unlike the shared one in the other indicator calls. On
        // failure it calls only getYnsByLnsTypeError(), with no toast and no errorHandler
        // handling.
        mModel.getYnsByLnsType(lnsType)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("查询中");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                       mView.stopLoading();
                    }
                })
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<NearbyYnsResponse>(errorHandler) {
                    @Override
                    public void onNext(NearbyYnsResponse data) {
                        mView.getYnsByLnsTypeSuccess(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.getYnsByLnsTypeError();
                    }
                });
    }

    /***
     * 便民服务
     * @param params
     */
    public void convenientVisitData(String params){
        // Returns before any request when no view is attached, so neither convenientVisit callback
        // fires in that case.
        if (!isViewAttached()) {
            return;
        }
        mModel.convenientVisit(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<ConvenientVisitResponse>(errorHandler) {
                    @Override
                    public void onNext(ConvenientVisitResponse data) {
                        mView.convenientVisit(data);
                    }

                    // Failure is reported by passing null to the same convenientVisit method used
                    // for success. That method must therefore treat null as the failure signal.
                    @Override
                    public void onError(Throwable t) {
                        mView.convenientVisit(null);
                    }
                });
    }

    /**
     * Follows the same shape as convenientVisitData but goes through the model's trainVisitVisit.
     * The view's trainVisitVisit is called with the response on success and with null on failure.
     */
    public void trainVisitData(String params){
        if (!isViewAttached()) {
            return;
        }
        mModel.trainVisitVisit(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<ConvenientVisitResponse>(errorHandler) {
                    @Override
                    public void onNext(ConvenientVisitResponse data) {
                        mView.trainVisitVisit(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.trainVisitVisit(null);
                    }
                });
    }
}
