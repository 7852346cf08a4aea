/*
 * Gson-mapped lookup result whose obj holds one flat record of user, bank, identity and other
 * fields. Most values are strings; SZD, ISLIMITED and JYQYXXB_TYPE are ints.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class GetQueryUserAndQyxxResponse {

    @SerializedName("message")
    public String message;
    @SerializedName("messageid")
    public String messageid;
    @SerializedName("obj")
    public ObjBean obj;

    public static class ObjBean {
        public String BANK_CARD;
        public String IDCARD_NAME;
        public String BANK_PHONE;
        public String BANK_ID_CARD;
        public String IDCARD_REVERSE;
        @SerializedName("GDDH")
        public String GDDH;
        public String BANK_NAME;
        public String LOGO;
        public String ENTERPRISECODE;
        public String IDCARD_FRONT;
        public String IDCARD_NUM;
        @SerializedName("FDDBR")
        public String FDDBR;
        @SerializedName("SZD")
        public int SZD;
        public String SZQY;
        /**
         * The JSON key JYQYXXB_ID keeps its underscore, while the field name drops it.
         */
        @SerializedName("JYQYXXB_ID")
        public String JYQYXXBID;
        @SerializedName("PHONE")
        public String PHONE;
        @SerializedName("FDRPHONE")
        public String FDRPHONE;
        public String ACCOUNT_NAME;
        @SerializedName("QYQC")
        public String QYQC;
        @SerializedName("QYZCDZ")
        public String QYZCDZ;
        @SerializedName("JYDZ")
        public String JYDZ;
        public String BANK_TYPE;
        /**
         * The types differ from GetRegisterQyxxResponse.ObjBean, where ISLIMITED and JYQYXXB_TYPE
         * are strings and SHZT is an int, so the two records cannot share parsing code.
         */
        @SerializedName("ISLIMITED")
        public int ISLIMITED;
        public String OTHERPHONE;
        @SerializedName("SHZT")
        public String SHZT;
        @SerializedName("USERNAME")
        public String USERNAME;
        public String YYZZ;
        @SerializedName("JYQYXXB_TYPE")
        public int JYQYXXBTYPE;

        public String PESTICIDE_MANAGEMENT;//农药经营许可证
    }
}
