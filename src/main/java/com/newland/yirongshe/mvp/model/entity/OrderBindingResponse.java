package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of ynsApp/orderBindingUploadNew: the order, and WeChat pay parameters when it is to be paid.
 */
public class OrderBindingResponse {
    public String message;
    public ReturnMapBean returnMap;

    public static class ReturnMapBean {
        public String messageid;
        public String appid;
        public String partnerid;
        public String prepayid;
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
