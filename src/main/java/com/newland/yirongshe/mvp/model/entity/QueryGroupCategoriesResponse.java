/*
 * Maps a code, message and data reply that lists categories, each with an id, a member_id, a name
 * and two time values. The entries carry the same keys as QueryCategories.CategoriesBean but have
 * no adapter behaviour.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QueryGroupCategoriesResponse {

    /**
     * code : 200
     * data : [{"id":2,"member_id":1,"name":"物流问题","create_time":1607415800,"last_edit_time":0},{"id":3,"member_id":1,"name":"售后问题","create_time":1607415800,"last_edit_time":0},{"id":4,"member_id":1,"name":"商品问题","create_time":1607415800,"last_edit_time":0},{"id":5,"member_id":1,"name":"其他","create_time":1607415800,"last_edit_time":0}]
     * message : 获取成功
     */

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 2
         * member_id : 1
         * name : 物流问题
         * create_time : 1607415800
         * last_edit_time : 0
         */

        @SerializedName("id")
        public int id;
        @SerializedName("member_id")
        public int memberId;
        @SerializedName("name")
        public String name;
        /**
         * Both time fields are Strings, so Gson stores the sample numbers 1607415800 and 0 as
         * their digit texts.
         */
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("last_edit_time")
        public String lastEditTime;
    }
}
