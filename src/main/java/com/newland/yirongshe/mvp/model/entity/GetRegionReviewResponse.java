/*
 * Gson-mapped envelope for a page of review rows. Paging counts appear twice: as untyped top-level
 * totalPage and totalResult, and as ints inside returnMap. resultList holds one row per entry, and
 * each row mixes strings, ints and doubles under uppercase keys.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRegionReviewResponse {

    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Object data;
    @SerializedName("returnMap")
    public ReturnMapBean returnMap;
    @SerializedName("totalPage")
    public Object totalPage;
    @SerializedName("totalResult")
    public Object totalResult;
    @SerializedName("resultList")
    public List<ResultListBean> resultList;

    /**
     * Typed copy of the paging counts. Read these when an int is needed, since the top-level
     * counts are plain Objects.
     */
    public static class ReturnMapBean {

        @SerializedName("totalPage")
        public int totalPage;
        @SerializedName("totalResult")
        public int totalResult;
    }

    public static class ResultListBean {

        @SerializedName("GCJDID")
        public String GCJDID;
        /**
         * The JSON key YNSXXBLS_ID maps to a field name without the underscore.
         */
        @SerializedName("YNSXXBLS_ID")
        public String YNSXXBLSID;
        @SerializedName("ROLE")
        public String ROLE;
        /**
         * Int fields reject fractional JSON numbers, while double fields such as YTYNSHPTDZSW
         * accept values like 2.5 or 3 alike.
         */
        @SerializedName("YTYNSKZFWRS")
        public int YTYNSKZFWRS;
        @SerializedName("YTYNSHPTDZSW")
        public double YTYNSHPTDZSW;
        @SerializedName("USERNAME")
        public String USERNAME;
        @SerializedName("SCXX")
        public int SCXX;
        @SerializedName("GYPXX")
        public double GYPXX;
        @SerializedName("JSZX")
        public int JSZX;
        @SerializedName("XXYPX")
        public int XXYPX;
        @SerializedName("JSPX")
        public int JSPX;
        @SerializedName("WHY")
        public String WHY;
        @SerializedName("ZFFB")
        public int ZFFB;
        @SerializedName("RCPSX")
        public double RCPSX;
        @SerializedName("YNSNAME")
        public String YNSNAME;
        @SerializedName("YTYNSHPTDX")
        public int YTYNSHPTDX;
        @SerializedName("BZ")
        public String BZ;
        @SerializedName("RYSCZLXX")
        public double RYSCZLXX;
    }
}
