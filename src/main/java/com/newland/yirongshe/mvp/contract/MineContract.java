/*
 * Declares the contract for the "mine" page. The Model loads home data, runs the auth and token
 * requests and fetches points, each as an RxJava Observable.
 */
package com.newland.yirongshe.mvp.contract;

import com.newland.yirongshe.app.base.BaseView;
import com.newland.yirongshe.app.base.IBaseModel;
import com.newland.yirongshe.mvp.model.entity.GetTokenResponse;
import com.newland.yirongshe.mvp.model.entity.HomeDataBean;
import com.newland.yirongshe.mvp.model.entity.LoginBean;
import com.newland.yirongshe.mvp.model.entity.MyRankingBean;

import io.reactivex.Observable;

/**
 * ================================================
 * 我的contract接口
 */
public interface MineContract {
    /**
     * 对于经营层面的业务请使用如下写法
     */
    interface Model extends IBaseModel {

        Observable<HomeDataBean> getHomeData();

        Observable<LoginBean> auth(String body);

        Observable<GetTokenResponse> getToken(String body);

        Observable<MyRankingBean> getIntegral(String body);

    }

    interface View extends BaseView {

        void setSellerData(HomeDataBean data);
        void setIntegral(MyRankingBean data);
        /**
         * authSuccess carries no data. The View declares no callback for the getToken result or
         * for any failure.
         */
        void authSuccess();


    }


}
