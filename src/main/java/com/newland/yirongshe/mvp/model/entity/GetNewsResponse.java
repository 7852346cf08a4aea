/*
 * Holds a page of results with message fields, basePath and totalPage. Each XinwenOneBean row is
 * Serializable, and all of its fields are Strings or ints.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class GetNewsResponse {

    public String message;
    public String messageid;
    public String basePath;
    public int totalPage;
    public List<XinwenOneBean> result;

    public static class XinwenOneBean implements Serializable {

        public String TITLE;
        public String CONTENT;
        public String CREAT_TIME;
        public String CREATUSER;
        /**
         * Starts as an empty string, so it reads as empty rather than null until a value is
         * assigned.
         */
        public String PHOTOS = "";
        public String URL;
        public int top;
    }
}
