/*
 * Declares the points-ranking contract: the Model's getIntegralDetail emits a RankingListBean for
 * an id as an RxJava Observable. The View receives that bean through setData, and no failure
 * callback is declared.
 */
package com.newland.yirongshe.mvp.contract;

import com.newland.yirongshe.app.base.BaseView;
import com.newland.yirongshe.app.base.IBaseModel;
import com.newland.yirongshe.mvp.model.entity.RankingListBean;

import io.reactivex.Observable;

/**
 * ================================================
 * 积分排行contract接口
 */
public interface IntegralRankingContract {
    /**
     * 对于经营层面的业务请使用如下写法
     */
    interface Model extends IBaseModel {

        Observable<RankingListBean> getIntegralDetail(String id);


    }

    interface View extends BaseView {

        void setData(RankingListBean data);

    }


}
