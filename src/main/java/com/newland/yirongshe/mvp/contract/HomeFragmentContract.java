/*
 * Declares the home-page contract. Nine Model calls take a request body string and getHomeData
 * takes none; each returns an RxJava Observable. Every View callback has an empty default body, so
 * a screen overrides only the results it shows and ignores the rest.
 */
package com.newland.yirongshe.mvp.contract;

import com.newland.yirongshe.app.base.BaseView;
import com.newland.yirongshe.app.base.IBaseModel;
import com.newland.yirongshe.mvp.model.entity.ConvenientVisitResponse;
import com.newland.yirongshe.mvp.model.entity.GetCityIdResponse;
import com.newland.yirongshe.mvp.model.entity.GetWebUrlResponse;
import com.newland.yirongshe.mvp.model.entity.HomeDataResponse;
import com.newland.yirongshe.mvp.model.entity.NearbyYnsResponse;
import com.newland.yirongshe.mvp.model.entity.WeatherResponse;
import com.newland.yirongshe.mvp.model.entity.YnsStatisticsResponse;

import io.reactivex.Observable;

/**
 * ================================================
 * 首页contract接口
 *
 */
public interface HomeFragmentContract {
    /**
     * 对于经营层面的业务请使用如下写法
     */
    interface Model extends IBaseModel {

        Observable<NearbyYnsResponse> getNearbyYns(String body);

        /**
         * Emits the same NearbyYnsResponse as getNearbyYns and getHomeYns. Each of the three calls
         * has its own View callback, so the callback that receives a result tells which request
         * produced it.
         */
        Observable<NearbyYnsResponse> getYnsByLnsType(String body);

        Observable<YnsStatisticsResponse> getYnsStatistics(String body);

        Observable<WeatherResponse> getWeather(String body);

        Observable<GetWebUrlResponse> getYnsAppLink(String body);

        Observable<ConvenientVisitResponse> convenientVisit(String body);


        Observable<GetCityIdResponse> getCityId(String body);


        Observable<NearbyYnsResponse> getHomeYns(String body);

        /**
         * Shares ConvenientVisitResponse with convenientVisit, and the View likewise keeps two
         * separate callbacks for the two results.
         */
        Observable<ConvenientVisitResponse> trainVisitVisit(String body);
        /**
         * This is the only Model call here without a body argument.
         */
        Observable<HomeDataResponse> getHomeData();

    }

    /**
     * 对于经常使用的关于UI的方法可以定义到BaseView中
     *
     *
     *
     */
    interface View extends BaseView {
        default void getNearbyYnsSuccess(NearbyYnsResponse response) {

        }
        default  void convenientVisit(ConvenientVisitResponse response){

        }
        default  void trainVisitVisit(ConvenientVisitResponse response){

        }
        default void getYnsByLnsTypeSuccess(NearbyYnsResponse response){


        }

        /**
         * Only four calls have error callbacks: the typed list, the weather, the city id and the
         * home data. Failures of the other calls have no View hook in this contract, and the error
         * callbacks carry no detail.
         */
        default void getYnsByLnsTypeError(){


        }
        default void getYnsStatisticsSuccess(YnsStatisticsResponse response){


        }
        default void getWeatherError(){

        }
        default void getWeatherSuccess(WeatherResponse response){


        }
        default void getYnsAppLinkSuccess(GetWebUrlResponse response){


        }
        default void getCityIdSuccess(GetCityIdResponse response){

        }
        default void getCityIdError(){

        }
        default void getHomeYnsSuccess(NearbyYnsResponse response){


        }

        default void getHomeDataSuccess(HomeDataResponse response){


        }

        default void getHomeDataError(){

        }
    }
}
