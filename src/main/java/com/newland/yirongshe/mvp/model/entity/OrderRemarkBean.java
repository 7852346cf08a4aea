package com.newland.yirongshe.mvp.model.entity;

/**
 * This response reports code instead of success; the sample sends 200. data is a String and is
 * null in the sample.
 */
public class OrderRemarkBean {

    /**
     * code : 200
     * message : 成功
     * data : null
     */

    public int code;
    public String message;
    public String data;
}
