package com.newland.yirongshe.mvp.model.entity;

/**
 * In the sample only success and message carry data; every other wrapper field is null there.
 */
public class OrderCancelResponse {

    /**
     * message : 操作成功
     * data : null
     * success : true
     * returnMap : null
     * resultList : null
     * totalPage : null
     * totalResult : null
     */

    public String message;
    public Object data;
    public boolean success;
    public Object returnMap;
    public Object resultList;
    public Object totalPage;
    public Object totalResult;
}
