/*
 * Implements the home fragment Model by delegating every request to ServerApiService, obtained
 * from the injected repository manager on each call, and returning the Observable the service
 * builds. Parameters pass through unchanged; only getHomeData takes none. Several requests share
 * response types: getNearbyYns, getHomeYns and getYnsByLnsType all yield NearbyYnsResponse, and
 * convenientVisit and trainVisitVisit both yield ConvenientVisitResponse, so a presenter can reuse
 * handling across them. The repository manager is the only state, and onDestroy clears it.
 */
package com.newland.yirongshe.mvp.model;

import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.HomeFragmentContract;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.ConvenientVisitResponse;
import com.newland.yirongshe.mvp.model.entity.GetCityIdResponse;
import com.newland.yirongshe.mvp.model.entity.GetWebUrlResponse;
import com.newland.yirongshe.mvp.model.entity.HomeDataResponse;
import com.newland.yirongshe.mvp.model.entity.NearbyYnsResponse;
import com.newland.yirongshe.mvp.model.entity.WeatherResponse;
import com.newland.yirongshe.mvp.model.entity.YnsStatisticsResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScoped
public class HomeFragmentModel implements HomeFragmentContract.Model {

    /**
     * Cleared by onDestroy. Each request method assumes it is still set.
     */
    IRepositoryManager repositoryManager;
    @Inject
    public HomeFragmentModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        // Request methods called after this throw NullPointerException, so presenters must stop
        // issuing requests before the model is destroyed.
        repositoryManager = null;
    }

    @Override
    public Observable<HomeDataResponse> getHomeData() {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getHomeData();
    }

    @Override
    public Observable<GetCityIdResponse> getCityId(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getCityId(params);
    }

    /**
     * Forwards to the service method getWeatherData, not getWeather, so searching the service for
     * the contract's method name will not find this call.
     */
    @Override
    public Observable<WeatherResponse> getWeather(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getWeatherData(params);
    }

    @Override
    public Observable<GetWebUrlResponse> getYnsAppLink(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getYnsAppLink(params);
    }

    /**
     * Returns the same NearbyYnsResponse as getHomeYns and getYnsByLnsType. The three methods
     * differ only in which service method they call.
     */
    @Override
    public Observable<NearbyYnsResponse> getNearbyYns(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getNearbyYns(params);

    }

    @Override
    public Observable<NearbyYnsResponse> getHomeYns(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getHomeYns(params);
    }

    @Override
    public Observable<NearbyYnsResponse> getYnsByLnsType(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getYnsByLnsType(params);
    }

    @Override
    public Observable<YnsStatisticsResponse> getYnsStatistics(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).getYnsStatistics(params);
    }

    /**
     * convenientVisit and trainVisitVisit share ConvenientVisitResponse, and each forwards its
     * params string to the service method of the same name.
     */
    @Override
    public Observable<ConvenientVisitResponse> convenientVisit(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).convenientVisit(params);
    }

    @Override
    public Observable<ConvenientVisitResponse> trainVisitVisit(String params) {
        return repositoryManager.obtainRetrofitService(ServerApiService.class).trainVisitVisit(params);
    }
}
