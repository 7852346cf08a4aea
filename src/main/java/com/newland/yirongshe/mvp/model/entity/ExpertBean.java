/*
 * Gson-mapped envelope whose resultList holds one row per expert, with an id, a name and a photo
 * string; unlike ExpertAnswerBean it has no totalResult field.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpertBean {

    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Object data;
    @SerializedName("returnMap")
    public Object returnMap;
    @SerializedName("totalPage")
    public int totalPage;
    /**
     * Stays null when the key is absent, so check it before iterating.
     */
    @SerializedName("resultList")
    public List<ResultListBean> resultList;

    public static class ResultListBean {

        @SerializedName("expert_database_id")
        public String expertDatabaseId;
        @SerializedName("name")
        public String name;
        @SerializedName("photo")
        public String photo;
    }
}
