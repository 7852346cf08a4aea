/*
 * Declares the order-details contract. The Model fetches order details, logistics tracking, the
 * list of logistics companies, refund details and order settings, and ships an order, each as an
 * RxJava Observable. The Presenter declares the same six operations. Results reach View callbacks
 * whose default bodies are empty, so an implementer overrides only those it needs. Only the two
 * logistics requests have error callbacks, and each error carries a string.
 */
package com.newland.yirongshe.mvp.contract;

import com.newland.yirongshe.app.base.BaseView;
import com.newland.yirongshe.app.base.IBaseModel;
import com.newland.yirongshe.mvp.model.entity.LgisticsSelectBean;
import com.newland.yirongshe.mvp.model.entity.LogisticsBean;
import com.newland.yirongshe.mvp.model.entity.OrderDetailsBean;
import com.newland.yirongshe.mvp.model.entity.OrderSetingBean;
import com.newland.yirongshe.mvp.model.entity.RefundsOrderDesBean;
import com.newland.yirongshe.mvp.model.entity.SendGoodsBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * 订单详情 contract接口
 */
public interface OrderDetailsContract {
    /**
     * 对于经营层面的业务请使用如下写法
     */
    interface Model extends IBaseModel {

        Observable<OrderDetailsBean> getOrderDetails(String orderNo);

        Observable<LogisticsBean> getLogistics(String mCompanyCode, String mCompanyNo);

        /**
         * Emits a bare List of company beans rather than a wrapper entity, and takes no argument.
         */
        Observable<List<LgisticsSelectBean>> getLogisticsSelect();

        /**
         * After the order number, the company code, the company number and the company name follow
         * as separate strings in that order. The Presenter's sendGoods keeps the same order, and
         * because all four are plain strings, a swapped argument still compiles.
         */
        Observable<SendGoodsBean> sendGoods(String orderNo, String mCompanyCode, String mCompanyNo, String mCompanyName);

        Observable<RefundsOrderDesBean> getRefundsOrderDes(String orderNo);

        Observable<OrderSetingBean> getOrderSeting();


    }

    /**
     * 对于经常使用的关于UI的方法可以定义到BaseView中
     *
     *
     *
     */
    interface View extends BaseView {
        //获取订单详情
        default void getOrderDetailsSuccess(OrderDetailsBean data) {
        }

        //物流信息
        default void getLogisticsSuccess(LogisticsBean data) {
        }

        //物流信息
        default void getLogisticsError(String data) {
        }


        //物流列表信息
        default void getLogisticsSelectSuccess(List<LgisticsSelectBean> data) {
        }

        //物流列表信息
        default void getLogisticsSelectError(String data) {
        }

        //发货

        default void sendGoodsSuccess(SendGoodsBean data) {
        }

        /**
         * Refund details and order settings have success callbacks only, so their failures have no
         * View hook.
         */
        default void getRefundsOrderDesSuccess(RefundsOrderDesBean data) {
        }

        default void getOrderSetingSuccess(OrderSetingBean data) {
        }


    }

    interface Presenter {

        /**
         * 签收/发货订单详情
         *
         * @param orderNo
         */

        void getOrderDetails(String orderNo);
        /**
         * 获取物流信息
         */
        void getLogistics(String orderNo, String mCompanyNo);

        /**
         * 物流列表信息
         */
        void getLogisticsSelect();

        /**
         * Matches the Model's sendGoods argument for argument.
         */
        void sendGoods(String orderNo, String mCompanyCode, String mCompanyNo, String mCompanyName);

        void getRefundsOrderDes(String orderNo);

        void getOrderSeting();


    }
}
