package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The token arrives in data as a String. A number there is read as its text, and a JSON object
 * there fails parsing.
 */
public class GetTokenResponse {

    /**
     * data : YOUR_TOKEN
     * returnMap : null
     * totalPage : null
     * message : 查询成功！
     * totalResult : null
     * resultList : null
     * success : true
     */

    @SerializedName("data")
    public String data;
    @SerializedName("returnMap")
    public Object returnMap;
    @SerializedName("totalPage")
    public Object totalPage;
    @SerializedName("message")
    public String message;
    @SerializedName("totalResult")
    public Object totalResult;
    @SerializedName("success")
    public boolean success;
    @SerializedName("resultList")
    public Object resultList;
}
