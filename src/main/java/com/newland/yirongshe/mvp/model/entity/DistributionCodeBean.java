/*
 * Response with a numeric code, a message and a nested data bean holding two strings.
 */
package com.newland.yirongshe.mvp.model.entity;

public class DistributionCodeBean {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String find_code;
        public String goods_name;
    }
}
