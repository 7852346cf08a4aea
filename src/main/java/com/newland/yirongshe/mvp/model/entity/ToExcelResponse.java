/*
 * Standard envelope whose only typed payload is returnMap.ExcelUrl, a URL string to the generated
 * .xlsx file; the other payload fields stay raw Object.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class ToExcelResponse {

    /**
     * totalResult : null
     * success : true
     * message : 生成excel成功！
     * data : null
     * totalPage : null
     * resultList : null
     * returnMap : {"ExcelUrl":"http://203.0.113.10:37080/datareportexcel/1d8fd6df8db14e6ebc2c9903b12c3e78.xlsx"}
     */

    @SerializedName("totalResult")
    public Object totalResult;
    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Object data;
    @SerializedName("totalPage")
    public Object totalPage;
    @SerializedName("resultList")
    public Object resultList;
    @SerializedName("returnMap")
    public ReturnMapBean returnMap;

    /**
     * returnMap is null when the server omits it, so check it before reading ExcelUrl.
     */
    public static class ReturnMapBean {
        /**
         * ExcelUrl : http://203.0.113.10:37080/datareportexcel/1d8fd6df8db14e6ebc2c9903b12c3e78.xlsx
         */

        @SerializedName("ExcelUrl")
        public String ExcelUrl;
    }
}
