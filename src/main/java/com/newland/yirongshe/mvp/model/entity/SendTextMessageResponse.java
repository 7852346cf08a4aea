/*
 * Gson target for a send-text response: a success flag, a message string and three payloads kept
 * as raw Object, all null in the sample.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class SendTextMessageResponse {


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
