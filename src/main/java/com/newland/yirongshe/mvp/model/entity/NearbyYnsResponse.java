package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

/**
 * There are no SerializedName annotations, so each field name is its JSON key. Renaming a field
 * means it is no longer filled.
 */
public class NearbyYnsResponse {

    /**
     * message : 成功
     * data : null
     * success : true
     * returnMap : null
     * resultList : [{"name":"测试内容","lns_type":"1111","ynsxxbls_id":"21d5b1e0e2ca4871b5befdebf7b8d1a2","distance":2258992.5,"address":"xceeff","ynsname":"内容测试分店"}]
     * totalPage : 999
     * totalResult : null
     */

    public String message;
    public Object data;
    public boolean success;
    public Object returnMap;
    public int totalPage;
    public Object totalResult;
    public List<ResultListBean> resultList;

    public static class ResultListBean {
        /**
         * name : 测试内容
         * lns_type : 1111
         * ynsxxbls_id : 21d5b1e0e2ca4871b5befdebf7b8d1a2
         * distance : 2258992.5
         * address : xceeff
         * ynsname : 内容测试分店
         */

        public String name;
        public String lns_type;
        public String ynsxxbls_id;
        /**
         * This key is not in the sample response, so the field stays null whenever the server
         * leaves it out.
         */
        public String mendian_photo;
        /**
         * Parsed as a double. The sample gives 2258992.5.
         */
        public double distance;
        public String address;
        public String ynsname;
    }
}
