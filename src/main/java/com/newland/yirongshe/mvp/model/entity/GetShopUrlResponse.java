package com.newland.yirongshe.mvp.model.entity;

/**
 * Shop page of a user (GET /yns/{userid}/shop-page); code 200 = found.
 */
public class GetShopUrlResponse {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String wapUrl;
    }
}
