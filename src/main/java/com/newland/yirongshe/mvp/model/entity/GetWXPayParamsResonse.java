/*
 * Public-field holder of a success flag, a message and a nested ReturnMapBean of payment-call
 * parameters, all kept as strings.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay parameters of an order (ynsApp/pay, ynsApp/getPayWay).
 */
public class GetWXPayParamsResonse {
    public boolean success;
    public String message;
    public ReturnMapBean returnMap;

    public static class ReturnMapBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * Java forbids package as an identifier, so the field is named packageX and this Gson
         * annotation maps it to the JSON key package.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
