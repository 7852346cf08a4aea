/*
 * Models a list reply with a page count, message and success flag, whose rows are TrainlistBean
 * items that can be put into a Bundle through Serializable.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class GetTrainlistResponse {

    /**
     * totalPage : 1
     * message : 查询成功！
     * success : true
     * resultList : [{"create_time":1540539165,"photo":"","train_id":"1","url":"http://www.baidu.com","type":1,"title":"值班表"}]
     */

    public int totalPage;
    public String message;
    public boolean success;
    public List<TrainlistBean> resultList;

    /**
     * create_time and train_id are Strings, so the sample's numeric 1540539165 is held as the text
     * "1540539165"; type is an int.
     */
    public static class TrainlistBean implements Serializable{
        /**
         * create_time : 1540539165
         * train_id : 1
         * url : http://www.baidu.com
         * type : 1
         * title : 值班表
         */

        public String create_time;
        public String photo;
        public String train_id;
        public String url;
        public int type;
        public String title;
    }
}
