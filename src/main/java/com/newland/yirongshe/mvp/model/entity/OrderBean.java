/*
 * Maps a reply whose returnMap holds one order summary: product, supplier and farmer names and
 * phones, the order number, the order time, and a state text with its parent state.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class OrderBean {
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Object data;
    @SerializedName("success")
    public boolean success;
    @SerializedName("returnMap")
    public ReturnMapBean returnMap;
    @SerializedName("resultList")
    public Object resultList;

    /**
     * Only order_form_id lacks a SerializedName, so its Java name must match the JSON key exactly.
     * Every other field binds through its annotation, which lets ynsName, orderNum and farmersName
     * differ from their keys.
     */
    public static class ReturnMapBean {

        //定单id和供应商id一一对应，订单的id A
        public String order_form_id;
        //nc产品名字 B
        @SerializedName("ncpname")
        public String ncpname;
        //供应商名字C
        @SerializedName("yns_name")
        public String ynsName;
        //供应商手机号 D
        @SerializedName("ynsphone")
        public String ynsphone;
        //订单编号E
        @SerializedName("order_num")
        public String orderNum;
        //下单时间F
        @SerializedName("xdtime")
        public String xdtime;
        //农户名字 G
        @SerializedName("farmers_name")
        public String farmersName;
        //农户手机号H
        @SerializedName("phone")
        public String phone;
        //定单状态text I
        @SerializedName("state")
        public String state;
        //定单父状态 J
        @SerializedName("stateParent")
        public String stateParent;
    }
}
