package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

public class YnsStatisticsResponse {


    /**
     * totalPage : null
     * data : null
     * resultList : null
     * returnMap : {"lnsTypeA":1002,"lnsTypeB":302,"lnsTypeC":101,"poorYns":[{"num":1100,"shi":"长沙市"},{"num":90,"shi":"岳阳市"},{"num":68,"shi":"常德市"}]}
     * message : true
     * totalResult : null
     * success : true
     */

    public Object totalPage;
    public Object data;
    public Object resultList;
    public ReturnMapBean returnMap;
    public String message;
    public Object totalResult;
    public boolean success;

    /**
     * lnsTypeA to lnsTypeC are ints and read as 0 when missing. poorYns is null, not empty, when
     * missing.
     */
    public static class ReturnMapBean {
        /**
         * lnsTypeA : 1002
         * lnsTypeB : 302
         * lnsTypeC : 101
         * poorYns : [{"num":1100,"shi":"长沙市"},{"num":90,"shi":"岳阳市"},{"num":68,"shi":"常德市"}]
         */

        public int lnsTypeA;
        public int lnsTypeB;
        public int lnsTypeC;
        public List<PoorYnsBean> poorYns;

        /**
         * One entry per place. shi holds a place name such as 长沙市, and num its count, e.g. 1100 in
         * the first sample entry.
         */
        public static class PoorYnsBean {
            /**
             * num : 1100
             * shi : 长沙市
             */

            public int num;
            public String shi;
        }
    }
}
