/*
 * Public-field holder for a reply: an int code, message text and one nested DataBean record of
 * five fields.
 */
package com.newland.yirongshe.mvp.model.entity;

public class UserDataBean {
    public int code;
    public String message;

    public DataBean data;

    public static class DataBean {
        public String remark;
        public String username;
        public int uid;
        public String face_url;
        public String shop_name;
    }
}
