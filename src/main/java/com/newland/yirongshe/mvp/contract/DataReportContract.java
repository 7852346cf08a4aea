/*
 * Declares the data-reporting contract: a Model whose five calls each return an RxJava Observable
 * of a response entity, and two view interfaces that receive those entities. RegionDataReportView
 * has one callback for each of the five Model results. DataReView has callbacks for only three of
 * them and has none for the save result. Neither view declares a callback for failures.
 */
package com.newland.yirongshe.mvp.contract;

import com.newland.yirongshe.app.base.BaseView;
import com.newland.yirongshe.app.base.IBaseModel;
import com.newland.yirongshe.mvp.model.entity.GetSaveInfoResponse;
import com.newland.yirongshe.mvp.model.entity.GetShztResponse;
import com.newland.yirongshe.mvp.model.entity.ListStynsControlsResponse;
import com.newland.yirongshe.mvp.model.entity.YnsSaveResponse;

import io.reactivex.Observable;

/**
 * ================================================
 * 数据上报contract接口
 */
public interface DataReportContract {
    /**
     * 对于经营层面的业务请使用如下写法
     */

    interface Model extends IBaseModel {

        Observable<GetSaveInfoResponse> getSaveInfo(String id);

        Observable<ListStynsControlsResponse> listYnsControls(String id);

        /**
         * Takes a request body string rather than an id, unlike the other four Model calls.
         */
        Observable<YnsSaveResponse> saveGcjd(String body);

        Observable<GetShztResponse> getShzt(String id);

        /**
         * Emits the same GetSaveInfoResponse type as getSaveInfo, so its result goes to the
         * separate listGcjdSuccess callback.
         */
        Observable<GetSaveInfoResponse> listGcjd(String id);
    }

    /**
     * 对于经常使用的关于UI的方法可以定义到BaseView中
     *
     *
     *
     */
    interface DataReView extends BaseView {
        void setData(boolean is_click,GetSaveInfoResponse response);
        void getYnsControls(ListStynsControlsResponse response);
        void getShztResponse(GetShztResponse response);

    }



    interface RegionDataReportView extends BaseView {
        void getSaveInfoResponse(GetSaveInfoResponse response);
        void listYnsControls(ListStynsControlsResponse response);
        void saveInfoSuccess(YnsSaveResponse response);
        void getShztResponse(GetShztResponse response);
        void listGcjdSuccess(GetSaveInfoResponse response);

    }




}
