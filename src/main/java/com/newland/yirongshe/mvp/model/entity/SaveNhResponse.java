package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

public class SaveNhResponse {


    /**
     * totalResult : null
     * message : 查询历史纳湖信息成功！
     * data : null
     * resultList : [{"dictionaries_id":"07mn3mPHTP6qcF4STtaOSosxdoj5RS1A","name":"皇家航空","weight":"129","bz":"","planting_area":"5","nhxxbcrop_id":"07mn3mPHTP6qcF4STtaOSosxdoj5RS1A","nhxxbson_id":"0O0oIo5N016XfbcarzJ7pwU6dh3AiYl8"}]
     * success : true
     * returnMap : null
     * totalPage : null
     */

    public Object totalResult;
    public String message;
    /**
     * data is a String here, unlike the Object used in most responses.
     */
    public String data;
    public boolean success;

    public Object returnMap;
    public Object totalPage;

    public List<ResultListBean> resultList;

    public static class ResultListBean {
        /**
         * dictionaries_id : 07mn3mPHTP6qcF4STtaOSosxdoj5RS1A
         * name : 皇家航空
         * weight : 129
         * bz :
         * planting_area : 5
         * nhxxbcrop_id : 07mn3mPHTP6qcF4STtaOSosxdoj5RS1A
         * nhxxbson_id : 0O0oIo5N016XfbcarzJ7pwU6dh3AiYl8
         */

        public String dictionaries_id;
        public String name;
        /**
         * weight and planting_area arrive as numeric text, such as "129" and "5". Parse them
         * before doing any arithmetic.
         */
        public String weight;
        public String bz;
        public String planting_area;
        public String nhxxbcrop_id;
        public String nhxxbson_id;
    }
}
