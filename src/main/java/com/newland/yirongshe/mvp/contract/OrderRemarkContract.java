/*
 * Declares the order-remark contract: both the Presenter and the Model take an order number, and
 * the Model emits an OrderRemarkBean as an RxJava Observable. The View receives the bean through
 * its single success callback and has none for failure.
 */
package com.newland.yirongshe.mvp.contract;

import com.newland.yirongshe.app.base.BaseView;
import com.newland.yirongshe.app.base.IBaseModel;
import com.newland.yirongshe.mvp.model.entity.OrderRemarkBean;

import io.reactivex.Observable;

/**
 * ================================================
 * 订单备注 contract接口
 */
public interface OrderRemarkContract {


    interface Model extends IBaseModel {
        Observable<OrderRemarkBean> getOrderRemark(String orderNo);

    }

    interface View extends BaseView {

        void getOrderRemarkSuccess(OrderRemarkBean data);

    }

    interface Presenter {
        void getOrderRemark(String orderNo);
    }


}
