/*
 * Gson-mapped result where only success and message are typed; every other key is kept as an
 * untyped Object.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class ExtractYNGoldResponse {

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
    @SerializedName("totalPage")
    public Object totalPage;
    @SerializedName("totalResult")
    public Object totalResult;
}
