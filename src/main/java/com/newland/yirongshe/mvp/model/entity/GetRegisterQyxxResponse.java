/*
 * Gson-mapped result holding message fields and an obj record of string values, plus int SZD and
 * SHZT, all under uppercase keys.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class GetRegisterQyxxResponse {

    @SerializedName("message")
    public String message;
    @SerializedName("messageid")
    public String messageid;
    @SerializedName("obj")
    public ObjBean obj;

    public static class ObjBean {

        /**
         * ISLIMITED and JYQYXXB_TYPE are strings here, so a JSON number still parses into them as
         * text.
         */
        @SerializedName("ISLIMITED")
        public String ISLIMITED;
        @SerializedName("JYQYXXB_ID")
        public String JYQYXXBID;
        @SerializedName("PHONE")
        public String PHONE;
        @SerializedName("FDRPHONE")
        public String FDRPHONE;
        @SerializedName("QYQC")
        public String QYQC;
        @SerializedName("QYZCDZ")
        public String QYZCDZ;
        @SerializedName("JYDZ")
        public String JYDZ;
        @SerializedName("JYQYXXB_TYPE")
        public String JYQYXXBTYPE;
        @SerializedName("SZD")
        public int SZD;
        @SerializedName("SZQY")
        public String SZQY;
        @SerializedName("USERNAME")
        public String USERNAME;
        @SerializedName("FDDBR")
        public String FDDBR;
        @SerializedName("GDDH")
        public String GDDH;
        /**
         * An int here, so a non-numeric status string makes the parse fail.
         */
        @SerializedName("SHZT")
        public int SHZT;
    }
}
