/*
 * Request body of upper-case String keys, matching the record in RegionHistroyResponse and
 * answered by ToExcelResponse.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class ToExcelRequest {

    /**
     * Starts as "0" whenever the object is built with new; every other field stays null until set,
     * and annotated or not, each field uses its own name as the key.
     */
    public String GCJDID = "0";
    @SerializedName("ENDTIME")
    public String ENDTIME;
    @SerializedName("SORT")
    public String SORT;
    public String BZ;
    @SerializedName("NAME")
    public String NAME;
    public String GYPXX;
    public String JSPX;
    public String YTYNSHPTDZSW;
    public String JSZX;
    public String RYSCZLXX;
    public String YTYNSKZFWRS;
    @SerializedName("STARTTIME")
    public String STARTTIME;
    public String SCXX;
    public String ZFFB;
    public String YTYNSHPTDX;
    public String XXYPX;
    public String RCPSX;
}
