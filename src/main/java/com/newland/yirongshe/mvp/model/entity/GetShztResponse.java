/*
 * Models a Gson-parsed reply whose only payload is returnMap with three keys; data, totalPage,
 * totalResult and resultList are untyped Objects that the sample leaves null.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class GetShztResponse {

    /**
     * data : null
     * returnMap : {"sealphoto":null,"why":null,"shzt":null}
     * totalPage : null
     * message : 查询成功！
     * totalResult : null
     * resultList : null
     * success : true
     */

    @SerializedName("data")
    public Object data;
    @SerializedName("returnMap")
    public ReturnMapBean returnMap;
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

    /**
     * sealphoto is Object, so a JSON string arrives as String and a JSON object as a map; why and
     * shzt are String, and a number there is kept as its text.
     */
    public static class ReturnMapBean {
        /**
         * sealphoto : null
         * why : null
         * shzt : null
         */

        @SerializedName("sealphoto")
        public Object sealphoto;
        @SerializedName("why")
        public String why;
        @SerializedName("shzt")
        public String shzt;
    }
}
