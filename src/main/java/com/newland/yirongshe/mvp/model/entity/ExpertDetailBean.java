/*
 * Gson-mapped envelope for one expert. The detail fields arrive in returnMap, while data and
 * resultList stay untyped.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class ExpertDetailBean {

    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Object data;
    @SerializedName("resultList")
    public Object resultList;
    /**
     * Typed here, unlike the Object returnMap of the list beans, so callers can read introduce,
     * photo, name and the rest directly once returnMap is checked for null.
     */
    @SerializedName("returnMap")
    public ReturnMapBean returnMap;
    @SerializedName("totalPage")
    public Object totalPage;

    public static class ReturnMapBean {

        @SerializedName("introduce")
        public String introduce;
        @SerializedName("photo")
        public String photo;
        @SerializedName("name")
        public String name;
        @SerializedName("specialty")
        public String specialty;
        @SerializedName("position")
        public String position;
        @SerializedName("title")
        public String title;
    }
}
