/*
 * Response with a success flag, a message and string data; its paging and map fields stay untyped
 * Objects.
 */
package com.newland.yirongshe.mvp.model.entity;

public class BindingNumRespone {

    public boolean success;
    public Object totalPage;
    public Object totalResult;
    public Object resultList;
    public Object returnMap;
    public String data;
    public String message;
}
