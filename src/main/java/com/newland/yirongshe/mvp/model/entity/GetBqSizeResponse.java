/*
 * Response envelope whose only typed payload is the bqf string inside returnMap; the other fields
 * stay untyped Objects.
 */
package com.newland.yirongshe.mvp.model.entity;

public class GetBqSizeResponse {

    public boolean success;
    public String message;
    public Object data;
    public Object resultList;
    public ReturnMapBean returnMap;
    public Object totalPage;
    public Object totalResult;

    public static class ReturnMapBean {

        public String bqf;
    }
}
