/*
 * Paged list response with int totalResult and totalPage, a list of order records, and messageid
 * and message Strings; unlike the other envelopes here it has no success flag. Null or absent
 * counts read as 0, and list stays null when absent.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TraceabilityResponse {


    /**
     * totalResult : 0
     * basePath : null
     * list : [{"order_form_id":"ce10570816a0408880b6b5c41f711f1b","jcxState":"待认领","xdtime":"2018-11-29","yns_name":"哈哈","pick_time":"2018-11-29","order_num":"170118500","sample_picture":"9dc0efba10984355b8a2f0ccb3ca864c","ncp_type":"0192","ncp_varieties":"0192002","state":"0","stateParent":"1,2,3,4,5,6","oftName":"常规","order_form_type":"1","ncpname":"物资","ncpTypeTxt":"食用菌","ynsName":"哈哈","ncpVarietiesTxt":"猪肉猪根"}]
     * result : null
     * totalPage : 0
     * messageid : null
     * message : null
     */

    public int totalResult;
    public Object basePath;
    public Object result;
    public int totalPage;
    public String messageid;
    public String message;
    public List<ListBean> list;

    /**
     * Annotated fields map snake_case keys to camelCase names and the rest keep the key as their
     * name. Because ynsName is bound to yns_name, the sample's separate ynsName key is ignored, as
     * is ncpVarietiesTxt, which has no field.
     */
    public static class ListBean {
        /**
         * order_form_id : ce10570816a0408880b6b5c41f711f1b
         * jcxState : 待认领
         * xdtime : 2018-11-29
         * yns_name : 哈哈
         * pick_time : 2018-11-29
         * order_num : 170118500
         * sample_picture : 9dc0efba10984355b8a2f0ccb3ca864c
         * ncp_type : 0192
         * ncp_varieties : 0192002
         * state : 0
         * stateParent : 1,2,3,4,5,6
         * oftName : 常规
         * order_form_type : 1
         * ncpname : 物资
         * ncpTypeTxt : 食用菌
         * ynsName : 哈哈
         * ncpVarietiesTxt : 猪肉猪根
         */

        @SerializedName("order_form_id")
        public String orderFormId;
        /**
         * Absent from the sample item, like phone below, so both stay null unless sent.
         */
        @SerializedName("farmers_name")
        public String farmersName;
        public String jcxState;
        public String xdtime;
        public String phone;
        @SerializedName("yns_name")
        public String ynsName;
        @SerializedName("pick_time")
        public String pickTime;
        @SerializedName("order_num")
        public String orderNum;
        public String sample_picture;
        @SerializedName("ncp_type")
        public String ncpType;
        @SerializedName("ncp_varieties")
        public String ncpVarieties;
        public String state;
        /**
         * Kept as one comma-separated String, e.g. "1,2,3,4,5,6"; split it before testing whether
         * a value is included.
         */
        public String stateParent;
        public String oftName;
        public String order_form_type;
        public String ncpname;
        public String ncpTypeTxt;
    }
}
