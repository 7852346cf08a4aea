package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fields without an annotation bind only to keys with exactly the same name.
 */
public class GetWebUrlResponse {
    /**
     * data : null
     * returnMap : null
     * totalPage : null
     * message : 查询成功！
     * totalResult : null
     * resultList : [{"BZ":"政策解读视频","NAME":"政策解读","DICTIONARIES_ID":"a1e00f721c5848dfb8cb184a274c5aec"},{"BZ":"村镇财会基础知识视频","NAME":"财会知识","DICTIONARIES_ID":"427a46249fc94ebf98fab3bac1d8b664"},{"BZ":"20例典型金融案例学习及分析","NAME":"金融案例","DICTIONARIES_ID":"3ab686ffee034fd8b66620921137b254"},{"BZ":"金融扶贫相关知识扫盲视频","NAME":"金融扶贫","DICTIONARIES_ID":"d8cbe770f6c1422bbac0eb27800e56c6"},{"BZ":"金融知识普及视频","NAME":"金融知识","DICTIONARIES_ID":"60f28e915d314c83b00cefe20c276792"}]
     * success : true
     */

    public Object data;
    public Object returnMap;
    public Object totalPage;
    public String message;
    public Object totalResult;
    public boolean success;
    public List<ResultListBean> resultList;

    /**
     * pic does not appear in the sample. It is a primitive that stays 0 unless code sets it.
     */
    public static class ResultListBean {
        /**
         * BZ : 政策解读视频
         * NAME : 政策解读
         * DICTIONARIES_ID : a1e00f721c5848dfb8cb184a274c5aec
         */
        public int pic;

        @SerializedName("BZ")
        public String bz;
        @SerializedName("NAME")
        public String name;
        @SerializedName("DICTIONARIES_ID")
        public String dictionaries_id;


    }
}
