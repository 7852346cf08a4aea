/*
 * Gson target for a query response: the usual envelope of success, message and raw Object
 * payloads, with returnMap typed as one flat record of upper-case keys. Most values are int
 * counts; BZ, YNSXXBLS_ID and USERNAME are Strings. The same upper-case key names reappear as
 * String fields in ToExcelRequest.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 查询种植信息
 */

public class RegionHistroyResponse {


    /**
     * totalResult : null
     * message : 查询成功！
     * data : null
     * resultList : null
     * success : true
     * totalPage : null
     * returnMap : {"RCPSX":0,"YNSXXBLS_ID":"07mn3mPHTP6qcF4STtaOSosxdoj5RS1A","BZ":"","JSPX":0,"YTYNSHPTDZSW":0,"ZFFB":0,"JSZX":0,"SCXX":2,"XXYPX":1,"YTYNSKZFWRS":0,"YTYNSHPTDX":0,"GYPXX":29,"RYSCZLXX":0}
     */

    @SerializedName("totalResult")
    public Object totalResult;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Object data;
    @SerializedName("resultList")
    public Object resultList;
    @SerializedName("success")
    public boolean success;
    @SerializedName("totalPage")
    public Object totalPage;
    @SerializedName("returnMap")
    public ReturnMapBean returnMap;

    /**
     * Every int count is 0 both when the server sends 0 and when the key is missing or null, so an
     * absent value cannot be detected here.
     */
    public static class ReturnMapBean {
        /**
         * RCPSX : 0
         * YNSXXBLS_ID : 07mn3mPHTP6qcF4STtaOSosxdoj5RS1A
         * BZ :
         * JSPX : 0
         * YTYNSHPTDZSW : 0
         * ZFFB : 0
         * JSZX : 0
         * SCXX : 2
         * XXYPX : 1
         * YTYNSKZFWRS : 0
         * YTYNSHPTDX : 0
         * GYPXX : 29
         * RYSCZLXX : 0
         */

        @SerializedName("RCPSX")
        public int RCPSX;
        /**
         * The Java name drops the underscore; the annotation keeps the key YNSXXBLS_ID.
         */
        @SerializedName("YNSXXBLS_ID")
        public String YNSXXBLSID;
        @SerializedName("BZ")
        public String BZ;
        @SerializedName("JSPX")
        public int JSPX;
        @SerializedName("YTYNSHPTDZSW")
        public int YTYNSHPTDZSW;
        @SerializedName("ZFFB")
        public int ZFFB;
        /**
         * Not in the sample record, so it stays null unless the server sends it.
         */
        @SerializedName("USERNAME")
        public String USERNAME;
        @SerializedName("JSZX")
        public int JSZX;
        @SerializedName("SCXX")
        public int SCXX;
        @SerializedName("XXYPX")
        public int XXYPX;
        @SerializedName("YTYNSKZFWRS")
        public int YTYNSKZFWRS;
        @SerializedName("YTYNSHPTDX")
        public int YTYNSHPTDX;
        @SerializedName("GYPXX")
        public int GYPXX;
        @SerializedName("RYSCZLXX")
        public int RYSCZLXX;
    }
}
