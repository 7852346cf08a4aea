/*
 * Maps a code, message and data reply whose data holds the order settings: five day counts and the
 * complete_order_pay value, all ints. The sample gives 5 for each count and 0 for
 * complete_order_pay.
 */
package com.newland.yirongshe.mvp.model.entity;

public class OrderSetingBean {


    /**
     * code : 200
     * message : 获取订单配置
     * data : {"service_expired_day":5,"cancel_order_day":5,"complete_order_day":5,"complete_order_pay":0,"comment_order_day":5,"rog_order_day":5}
     */

    public int code;
    public String message;
    /**
     * Null when the reply carries no data object, so check it before reading the settings.
     */
    public DataBean data;

    public static class DataBean {
        /**
         * service_expired_day : 5
         * cancel_order_day : 5
         * complete_order_day : 5
         * complete_order_pay : 0
         * comment_order_day : 5
         * rog_order_day : 5
         */
        //售后时间
        public int service_expired_day;
        //取消时间
        public int cancel_order_day;
        //订单自动完成
        public int complete_order_day;
        //是否以付款完成
        public int complete_order_pay;
        //订单自动好评
        public int comment_order_day;
        //订单自动关闭退货
        public int rog_order_day;
    }
}
