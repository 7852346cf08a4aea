/*
 * Models a Gson-parsed reply with a success flag, a message, one record under returnMap and a list
 * of rows under resultList. The two nested types share many keys but not always their Java types:
 * ReturnMapBean keeps most values as String and a few as int or double, while ResultListBean adds
 * keys such as YNSNAME. returnMap and resultList are null when their key is absent or null, so
 * each needs a check before use.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSaveInfoResponse {

    /**
     * data : null
     * returnMap : {"BZ":null,"DFCZTR":null,"DFTRZJ":null,"YTYNSHPTDX":null,"SHZBTR":null,"SCWCTOTAL":null,"totalResult":null,"GGWCTOTAL":null,"SHZT":null,"XYYYZXTOTAL":null,"SEALPHOTO":null,"RCPSX":null,"YTYNSKZFWRS":null,"RCGCXZ":null,"WHY":null,"ROLE":null,"SCSBTOTAL":null,"YNSTOTAL":null,"SCXX":null,"YTYNSHPTDZSW":null,"CREATETIME":null,"totalPage":null,"GYPXX":null,"USERNAME":null,"JSZX":null,"XXYPX":null,"YNSXXBLS_ID":null,"ZFFB":null,"SCTOTAL":null,"XQCZTR":null,"RYSCZLXX":null,"YTYNSPNFWRS":null,"YTYNSPNFWJE":null,"ZZZW":null,"ZZXM":null,"GGTOTAL":null,"GGSBTOTAL":null,"JSPX":null}
     * totalPage : null
     * message : 查询成功！
     * totalResult : null
     * resultList : [{"GYPXX":3000,"RCPSX":3500,"JSZX":123,"XXYPX":789,"YNSXXBLS_ID":"a4dccf19c0854ab5a9535e4c9a8df2e0","ZFFB":1399,"SCXX":456,"YTYNSHPTDX":1200,"RYSCZLXX":3300,"YTYNSHPTDZSW":2500,"ROLE":"雷鸣街道","YTYNSKZFWRS":1700,"JSPX":5678,"BZ":null,"YNSNAME":"韩集镇","GCJDID":""}]
     * success : true
     */

    @SerializedName("data")
    public Object data;
    /**
     * In the sample every value in returnMap is null, so after parsing the int and double fields
     * stay 0 or 0.0 and the String fields stay null; a 0 here does not tell a real zero from a
     * missing value.
     */
    @SerializedName("returnMap")
    public ReturnMapBean returnMap;
    /**
     * totalPage and totalResult are plain Object, so Gson picks the Java type from the JSON: a
     * number such as 3 arrives as the Double 3.0, a string as String, and null as null.
     */
    @SerializedName("totalPage")
    public Object totalPage;
    @SerializedName("message")
    public String message;
    @SerializedName("totalResult")
    public Object totalResult;
    @SerializedName("success")
    public boolean success;
    /**
     * Holds one ResultListBean per JSON array element, in array order; an empty array gives an
     * empty list, while a missing key leaves the field null.
     */
    @SerializedName("resultList")
    public List<ResultListBean> resultList;

    /**
     * Has an implicit no-argument constructor, so Gson runs the field initializers before filling
     * values; this is why GCJDID starts as an empty string.
     */
    public static class ReturnMapBean {
        /**
         * BZ : null
         * DFCZTR : null
         * DFTRZJ : null
         * YTYNSHPTDX : null
         * SHZBTR : null
         * SCWCTOTAL : null
         * totalResult : null
         * GGWCTOTAL : null
         * SHZT : null
         * XYYYZXTOTAL : null
         * SEALPHOTO : null
         * RCPSX : null
         * YTYNSKZFWRS : null
         * RCGCXZ : null
         * WHY : null
         * ROLE : null
         * SCSBTOTAL : null
         * YNSTOTAL : null
         * SCXX : null
         * YTYNSHPTDZSW : null
         * CREATETIME : null
         * totalPage : null
         * GYPXX : null
         * USERNAME : null
         * JSZX : null
         * XXYPX : null
         * YNSXXBLS_ID : null
         * ZFFB : null
         * SCTOTAL : null
         * XQCZTR : null
         * RYSCZLXX : null
         * YTYNSPNFWRS : null
         * YTYNSPNFWJE : null
         * ZZZW : null
         * ZZXM : null
         * GGTOTAL : null
         * GGSBTOTAL : null
         * JSPX : null
         */

        @SerializedName("BZ")
        public String BZ;
        @SerializedName("DFCZTR")
        public String DFCZTR;
        @SerializedName("DFTRZJ")
        public String DFTRZJ;
        @SerializedName("YTYNSHPTDX")
        public int YTYNSHPTDX;
        @SerializedName("SHZBTR")
        public String SHZBTR;
        @SerializedName("SCWCTOTAL")
        public String SCWCTOTAL;
        /**
         * These totalResult and totalPage are int, unlike the Object fields of the same names in
         * the outer class; a null or absent value leaves 0.
         */
        @SerializedName("totalResult")
        public int totalResult;
        @SerializedName("GGWCTOTAL")
        public String GGWCTOTAL;
        @SerializedName("SHZT")
        public String SHZT;
        @SerializedName("XYYYZXTOTAL")
        public String XYYYZXTOTAL;
        /**
         * SEALPHOTO is typed String here, so a JSON object or array under this key fails the
         * parse, whereas GetShztResponse keeps sealphoto as Object.
         */
        @SerializedName("SEALPHOTO")
        public String SEALPHOTO;
        @SerializedName("RCPSX")
        public double RCPSX;
        @SerializedName("YTYNSKZFWRS")
        public int YTYNSKZFWRS;
        @SerializedName("RCGCXZ")
        public String RCGCXZ;
        @SerializedName("WHY")
        public String WHY;
        @SerializedName("ROLE")
        public String ROLE;
        @SerializedName("SCSBTOTAL")
        public String SCSBTOTAL;
        @SerializedName("YNSTOTAL")
        public String YNSTOTAL;
        @SerializedName("SCXX")
        public int SCXX;
        @SerializedName("YTYNSHPTDZSW")
        public double YTYNSHPTDZSW;
        @SerializedName("CREATETIME")
        public String CREATETIME;
        @SerializedName("totalPage")
        public int totalPage;
        @SerializedName("GYPXX")
        public double GYPXX;
        @SerializedName("USERNAME")
        public String USERNAME;
        /**
         * JSZX and the other int fields accept only whole numbers; a value such as 12.5 makes
         * JsonReader.nextInt throw and the whole response fails to parse.
         */
        @SerializedName("JSZX")
        public int JSZX;
        @SerializedName("XXYPX")
        public int XXYPX;
        /**
         * Bound to the key YNSXXBLS_ID by the annotation; renaming the field is harmless, but
         * changing the annotation string stops it filling.
         */
        @SerializedName("YNSXXBLS_ID")
        public String YNSXXBLSID;
        @SerializedName("ZFFB")
        public int ZFFB;
        @SerializedName("SCTOTAL")
        public String SCTOTAL;
        @SerializedName("XQCZTR")
        public String XQCZTR;
        @SerializedName("RYSCZLXX")
        public double RYSCZLXX;
        @SerializedName("YTYNSPNFWRS")
        public String YTYNSPNFWRS;
        @SerializedName("YTYNSPNFWJE")
        public String YTYNSPNFWJE;
        @SerializedName("ZZZW")
        public String ZZZW;
        @SerializedName("ZZXM")
        public String ZZXM;
        @SerializedName("GGTOTAL")
        public String GGTOTAL;
        @SerializedName("GGSBTOTAL")
        public String GGSBTOTAL;
        @SerializedName("JSPX")
        public int JSPX;
        /**
         * Starts as an empty string and stays so when the key is absent; an explicit JSON null
         * replaces it with null, so the default does not rule out null.
         */
        @SerializedName("GCJDID")
        public  String GCJDID = "";
    }

    /**
     * GYPXX, RCPSX, RYSCZLXX and YTYNSHPTDZSW are double (万元), as in ReturnMapBean. The sample's
     * 3000 arrives here as 3000.0.
     */
    public static class ResultListBean {
        /**
         * GYPXX : 3000
         * RCPSX : 3500
         * JSZX : 123
         * XXYPX : 789
         * YNSXXBLS_ID : a4dccf19c0854ab5a9535e4c9a8df2e0
         * ZFFB : 1399
         * SCXX : 456
         * YTYNSHPTDX : 1200
         * RYSCZLXX : 3300
         * YTYNSHPTDZSW : 2500
         * ROLE : 雷鸣街道
         * YTYNSKZFWRS : 1700
         * JSPX : 5678
         * BZ : null
         * YNSNAME : 韩集镇
         * GCJDID : ""
         */

        @SerializedName("GYPXX")
        public double GYPXX;
        @SerializedName("RCPSX")
        public double RCPSX;
        @SerializedName("USERNAME")
        public String USERNAME;
        @SerializedName("JSZX")
        public int JSZX;
        @SerializedName("XXYPX")
        public int XXYPX;
        @SerializedName("YNSXXBLS_ID")
        public String YNSXXBLSID;
        @SerializedName("ZFFB")
        public int ZFFB;
        @SerializedName("SCXX")
        public int SCXX;
        @SerializedName("YTYNSHPTDX")
        public int YTYNSHPTDX;
        @SerializedName("RYSCZLXX")
        public double RYSCZLXX;
        @SerializedName("YTYNSHPTDZSW")
        public double YTYNSHPTDZSW;
        @SerializedName("ROLE")
        public String ROLE;
        @SerializedName("YTYNSKZFWRS")
        public int YTYNSKZFWRS;
        @SerializedName("JSPX")
        public int JSPX;
        @SerializedName("BZ")
        public String BZ;
        @SerializedName("WHY")
        public String WHY;
        /**
         * YNSNAME exists only in the row type; ReturnMapBean has no field for it, so that key is
         * dropped if it appears under returnMap.
         */
        @SerializedName("YNSNAME")
        public String YNSNAME;
        /**
         * Unlike the ReturnMapBean field of the same key, this one has no initializer, so an
         * absent GCJDID leaves null rather than an empty string.
         */
        @SerializedName("GCJDID")
       public String GCJDID;
    }
}
