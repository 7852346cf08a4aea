/*
 * Maps a paged list reply whose entries give an index, an nhxxbson_id, an address, an optional
 * ownername and a percent text; the nhxxbson_id is the same key the detail reply carries in its
 * returnMap.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

public class NhparentListResponse {

    /**
     * message : 成功
     * success : true
     * resultList : [{"index":1,"nhxxbson_id":"f6a076bd488545f8a0fb69149e6a3701","address":"北京","percent":"25%"},{"index":2,"nhxxbson_id":"99186346a0814d79abd9ec938c34e782","address":"CUSC","percent":"0"},{"index":3,"nhxxbson_id":"9c35a12d7ac34dc4abcd53d4b3eb5a3a","address":"哈哈","percent":"0"}]
     * totalPage : 1
     */

    public String message;
    public boolean success;
    public int totalPage;
    public List<ResultListBean> resultList;

    public static class ResultListBean {
        /**
         * index : 1
         * nhxxbson_id : f6a076bd488545f8a0fb69149e6a3701
         * address : 北京
         * percent : 25%
         */

        public int index;
        public String nhxxbson_id;
        public String address;
        public String ownername;
        /**
         * Kept as text since values arrive as 25% or 0, one of them with a percent sign.
         */
        public String percent;
    }
}
