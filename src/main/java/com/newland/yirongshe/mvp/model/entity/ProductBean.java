/*
 * Maps a reply that carries one product record in result, identified by INFORMATION_ID, with its
 * name, variety, and creation and modification time texts; the paging and list fields are untyped.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductBean {

    /**
     * totalPage : 1
     * messageid : bf06df79c1b04a2ea888e4791214348d
     * basePath : 无
     * message : 成功
     * totalResult : null
     * result : {"CREATION_TIME":"2018-02-22 16:03:28","GG":null,"INFORMATION_ID":"2225fd9197874b37925d0dc082807860","ncp_varieties":"5","NAME":"黄皮","MODIFIED_TIME":"2018-02-22 16:03:28"}
     * list : null
     */


    public Object totalPage;
    public String messageid;
    public Object basePath;
    public String message;
    public Object totalResult;
    public ResultBean result;
    public Object list;

    /**
     * Serializable, so the record can be passed whole in an Intent or Bundle extra. The upper-case
     * keys bind through SerializedName, while GG has none and so must match its key by name.
     */
    public static class ResultBean implements Serializable {
        /**
         * CREATION_TIME : 2018-02-22 16:03:28
         * GG : null
         * INFORMATION_ID : 2225fd9197874b37925d0dc082807860
         * ncp_varieties : 5
         * NAME : 黄皮
         * MODIFIED_TIME : 2018-02-22 16:03:28
         */

        @SerializedName("CREATION_TIME")
        public String CREATIONTIME;
        public Object GG;
        @SerializedName("INFORMATION_ID")
        public String INFORMATIONID;
        @SerializedName("MODIFIED_TIME")
        public String MODIFIEDTIME;
        @SerializedName("NAME")
        public String NAME;
        @SerializedName("ncp_varieties")
        public String ncpVarieties;
    }
}
