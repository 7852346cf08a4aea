package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 农户认领通用返回态
 */

public class RejectResponse {

    /**
     * totalResult : null
     * success : true
     * message : null
     * data : 1
     * totalPage : null
     * resultList : null
     * returnMap : null
     */

    @SerializedName("totalResult")
    public Object totalResult;
    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;
    /**
     * data is an int, 1 in the sample. A null or missing data leaves 0, which cannot be told apart
     * from a returned 0.
     */
    @SerializedName("data")
    public int data;
    @SerializedName("totalPage")
    public Object totalPage;
    @SerializedName("resultList")
    public Object resultList;
    @SerializedName("returnMap")
    public Object returnMap;
}
