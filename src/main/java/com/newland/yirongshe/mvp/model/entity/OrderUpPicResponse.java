package com.newland.yirongshe.mvp.model.entity;

/**
 * Same wrapper shape as OrderCancelResponse. In the sample only message and success are set.
 */
public class OrderUpPicResponse {

    /**
     * message : 成功！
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
