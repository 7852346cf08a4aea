/*
 * Same five-field shape as SendTextMessageResponse but a separate type; success is false when the
 * key is absent, and data, resultList and returnMap stay untyped.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class SendVerificationCodeResponse {

    /**
     * success : true
     * message : null
     * data : null
     * resultList : null
     * returnMap : null
     */

    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Object data;
    @SerializedName("resultList")
    public Object resultList;
    @SerializedName("returnMap")
    public Object returnMap;
}
