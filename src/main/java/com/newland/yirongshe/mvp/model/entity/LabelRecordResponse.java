/*
 * Models a paged list of records, each pairing a payment with a state given both as text and as
 * the number stateValue.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

public class LabelRecordResponse {

    /**
     * totalPage : 1
     * message : 查询成功！
     * success : true
     * resultList : [{"pay_id":"20181008172305","bq_size":"0，1，2","create_time":"2018-10-08","bq_type":"1","num":"1","reasons_for_failure":"退款原因？","state":"退款失败","pay_money":0.01,"order_form_biaoqian_id":"19a0c2fddcd3434284c7a8a86bf2f239","stateValue":3,"tn_id":"ee3317280b9b447bab2d6fe464f8d920"}]
     */

    public int totalPage;
    public String message;
    public boolean success;
    public List<ResultListBean> resultList;

    public static class ResultListBean {
        /**
         * pay_id : 20181008172305
         * bq_size : 0，1，2
         * create_time : 2018-10-08
         * bq_type : 1
         * num : 1
         * reasons_for_failure : 退款原因？
         * state : 退款失败
         * pay_money : 0.01
         * order_form_biaoqian_id : 19a0c2fddcd3434284c7a8a86bf2f239
         * stateValue : 3
         * tn_id : ee3317280b9b447bab2d6fe464f8d920
         */

        public String pay_id;
        /**
         * bq_size is one string; in the sample its items are separated by the full-width comma ，,
         * not by ASCII commas.
         */
        public String bq_size;
        public String create_time;
        public String bq_type;
        public String num;
        public String reasons_for_failure;
        public String state;
        /**
         * pay_money is double, so the sample's 0.01 is stored in binary and is not exactly one
         * hundredth.
         */
        public double pay_money;
        public String order_form_biaoqian_id;
        public int stateValue;
        public String tn_id;
        public String salesReturn; //售后 订单状态 0申请，1，同意，2，退款，3退货,4
    }
}
