package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

/**
 * state is a String ("0" in the sample), so compare it as text, not as a number.
 */
public class LogisticsBean {

    /**
     * message : ok
     * state : 0
     * data : [{"time":"2018-10-16 13:12:31","ftime":"2018-10-16 13:12:31","context":"客户取消揽件，任务下线。"}]
     * courier_num : 73226004618
     * name : yto
     */

    public String message;
    public String state;
    public String courier_num;
    public String name;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * time : 2018-10-16 13:12:31
         * ftime : 2018-10-16 13:12:31
         * context : 客户取消揽件，任务下线。
         */

        public String time;
        public String ftime;
        public String context;
    }
}
