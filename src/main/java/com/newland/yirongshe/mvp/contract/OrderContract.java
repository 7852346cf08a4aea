/*
 * Declares the order-list contract in three parts. The Presenter and the Model share one
 * signature, taking status, type, page and page size, all as strings. The result reaches the View
 * as a success bean or as an error string.
 */
package com.newland.yirongshe.mvp.contract;

import com.newland.yirongshe.app.base.BaseView;
import com.newland.yirongshe.app.base.IBaseModel;
import com.newland.yirongshe.mvp.model.entity.OrderListBean;

import io.reactivex.Observable;

/**
 * ================================================
 * 订单contract接口
 */
public interface OrderContract {


    interface Model extends IBaseModel {
        Observable<OrderListBean> getOrderList(String status, String type, String page, String pageSIze);

    }

    interface View extends BaseView {

        void OnGetOrderListSuccess(OrderListBean data);

        /**
         * The failure arrives as a string rather than as a throwable.
         */
        void OnGetOrderListError(String e);

    }

    interface Presenter {
        void getOrderList(String status, String type, String page, String pageSIze);
    }


}
