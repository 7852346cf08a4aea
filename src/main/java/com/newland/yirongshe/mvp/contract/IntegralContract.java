/*
 * Declares the points-detail contract: the Model emits a ScoreDetailBean for an id as an RxJava
 * Observable, and the View receives it through setData. No error callback is declared.
 */
package com.newland.yirongshe.mvp.contract;

import com.newland.yirongshe.app.base.BaseView;
import com.newland.yirongshe.app.base.IBaseModel;
import com.newland.yirongshe.mvp.model.entity.ScoreDetailBean;

import io.reactivex.Observable;

/**
 * ================================================
 * 积分contract接口
 */
public interface IntegralContract {
    /**
     * 对于经营层面的业务请使用如下写法
     */
    interface Model extends IBaseModel {

        Observable<ScoreDetailBean> getIntegralDetail(String id);


    }

    interface View extends BaseView {

        void setData(ScoreDetailBean data);

    }


}
