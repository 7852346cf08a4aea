/*
 * Models a reply whose data holds daily counts, turnover amounts and order-status counts, with
 * message and code beside it. Fields carry no annotations, so each binds only to a key spelled
 * exactly like the field.
 */
package com.newland.yirongshe.mvp.model.entity;

public class HomeDataBean {

    /**
     * data : {"today_count":2228,"yesterday_viewers":1,"need_to_pay":0,"today_viewers":0,"need_to_ship":2,"shipped":0,"refund_service":0,"refunding":0,"yesterday_orders":4,"yesterday_turnover":179.05,"today_turnover":590.54,"today_orders":0,"total_paid":2,"per_customer_transaction":0,"buyer_num":0,"percent":50}
     * message : success
     * code : 0
     */

    public DataBean data;
    public String message;
    /**
     * code is a String, so the sample's numeric 0 is held as "0" and must be compared as text.
     */
    public String code;

    public static class DataBean {
        /**
         * today_count : 2228
         * yesterday_viewers : 1
         * need_to_pay : 0
         * today_viewers : 0
         * need_to_ship : 2
         * shipped : 0
         * refund_service : 0
         * refunding : 0
         * yesterday_orders : 4
         * yesterday_turnover : 179.05
         * today_turnover : 590.54
         * today_orders : 0
         * total_paid : 2
         * per_customer_transaction : 0.0
         * buyer_num : 0
         * percent : 50.0
         */
        public int today_count;
        public int yesterday_viewers;
        public int need_to_pay; //待付款
        public int today_viewers;
        public int need_to_ship;  //待发货
        public int shipped;   //已发货
        public int refund_service;
        public int refunding;
        public int yesterday_orders;
        /**
         * Turnover, per_customer_transaction and percent are double; whole numbers in the JSON,
         * such as percent 50, arrive as 50.0, and an amount like 179.05 is stored in binary and is
         * not exact.
         */
        public double yesterday_turnover;
        public double today_turnover;
        public int today_orders;
        public int total_paid;
        public double per_customer_transaction;
        public int buyer_num;
        public double percent;

        /**
         * Lists the status counts first and the today and yesterday viewer counts last, an order
         * unlike the field declarations; it prints each of the sixteen fields once.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "need_to_pay=" + need_to_pay +
                    ", need_to_ship=" + need_to_ship +
                    ", shipped=" +shipped+
                    ", refund_service=" + refund_service +
                    ", refunding=" + refunding +
                    ", yesterday_orders=" + yesterday_orders +
                    ", yesterday_turnover=" + yesterday_turnover +
                    ", today_turnover=" + today_turnover +
                    ", today_orders=" + today_orders +
                    ", total_paid=" + total_paid +
                    ", per_customer_transaction=" + per_customer_transaction +
                    ", buyer_num=" + buyer_num +
                    ", percent=" + percent +
                    ", today_count=" + today_count +
                    ", yesterday_viewers=" + yesterday_viewers +
                    ", today_viewers=" + today_viewers +
                    '}';
        }
    }
}
