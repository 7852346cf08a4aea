/*
 * Gson request body built from public fields. Most fields start as "0" or "", two numeric fields
 * start at zero, and YNSXXBLS_ID and report_date start as null. Only some fields carry
 * @SerializedName, and each of those keys equals its field name.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class YnsSaveRequest {


    /**
     * Because each key equals its name, the annotation matters only on a rename: an annotated
     * field keeps its key, while an unannotated one changes it.
     */
    @SerializedName("XXYPX")
    public String XXYPX = "0";
    @SerializedName("YTYNSKZFWRS")
    public int YTYNSKZFWRS = 0;
    @SerializedName("ZFFB")
    public String ZFFB = "0";
    @SerializedName("SCXX")
    public String SCXX = "0";
    @SerializedName("JSZX")
    public String JSZX = "0";
    @SerializedName("JSPX")
    public String JSPX = "0";
    @SerializedName("YTYNSHPTDX")
    public String YTYNSHPTDX = "0";
    public String RCPSX = "0";
    public String GYPXX = "0";
    public String RYSCZLXX = "0";
    /**
     * A double, so Gson writes its default as 0.0 rather than 0.
     */
    public double YTYNSHPTDZSW = 0;
    @SerializedName("BZ")
    public String BZ = "";
    @SerializedName("SORT")
    public String SORT = "";
    @SerializedName("USER_ID")
    public String USER_ID = "";
    /**
     * Under Gson's default settings a null field is left out of the JSON rather than sent as null.
     */
    public String YNSXXBLS_ID;
    public String XYYYZXTOTAL = "";
    public String RCGCXZ = "";
    public String ZZZW = "";
    public String ZZXM = "";
    public String DFTRZJ = "";
    public String DFCZTR = "";
    public String XQCZTR = "";
    public String SHZBTR = "";
    public String ROLE_NAME = "";
    public String YNSTOTAL = "";
    public String GGTOTAL = "";
    public String SCTOTAL = "";
    public String YTYNSPNFWRS = "";
    public String YTYNSPNFWJE = "";
    public String GGSBTOTAL = "";
    public String GGWCTOTAL = "";
    public String SCSBTOTAL = "";
    public String SCWCTOTAL = "";
    public String SEALPHOTO = "";
    public String SHZT = "";
    public String ROLE = "";
    public String report_date;
}
