package com.newland.yirongshe.mvp.model.entity;

public class SettingProflieBean {

    /**
     * totalResult : null
     * success : true
     * message : 修改成功，请前往[易融社APP]查看
     * data : null
     * totalPage : null
     * resultList : null
     * returnMap : null
     */

    public Object totalResult;
    public boolean success;
    /**
     * On success this holds a message meant for display, not null as in the other envelopes.
     */
    public String message;
    public Object data;
    public Object totalPage;
    public Object resultList;
    public Object returnMap;
}
