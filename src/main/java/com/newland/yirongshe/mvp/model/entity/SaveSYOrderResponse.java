package com.newland.yirongshe.mvp.model.entity;

public class SaveSYOrderResponse {

    /**
     * totalResult : null
     * success : true
     * message : null
     * data : null
     * totalPage : null
     * resultList : null
     * returnMap : null
     */

    public Object totalResult;
    /**
     * In the sample only success carries a value; every other key is null.
     */
    public boolean success;
    public String message;
    public Object data;
    public Object totalPage;
    public Object resultList;
    public Object returnMap;
}
