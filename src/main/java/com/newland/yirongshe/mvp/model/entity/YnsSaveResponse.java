/*
 * Gson-mapped reply with explicit keys: a success flag and a message, four untyped Object slots,
 * and a returnMap that holds one USERNAME string.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class YnsSaveResponse {


    /**
     * totalPage : null
     * data : null
     * resultList : null
     * message : 成功
     * totalResult : null
     * success : true
     */

    @SerializedName("totalPage")
    public Object totalPage;
    @SerializedName("data")
    public Object data;
    @SerializedName("resultList")
    public Object resultList;
    /**
     * Absent from the sample above, so it stays null when the reply omits it; check it before
     * reading USERNAME.
     */
    @SerializedName("returnMap")
    public ReturnMapBean returnMap;
    @SerializedName("message")
    public String message;
    @SerializedName("totalResult")
    public Object totalResult;
    @SerializedName("success")
    public boolean success;

    public static class ReturnMapBean {
        @SerializedName("USERNAME")
        public String USERNAME;
    }
}
