/*
 * Holds a message, a messageid, a basePath string and a list of XiaoxiOneBean entries; all are
 * read-only and null until filled.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

/**
 * A page of messages (ynsApp/alert_list).
 */
public class XiaoxiBean {
    private String message;
    private String messageid;
    private String basePath;
    private List<XiaoxiOneBean> result;

    public String getMessage() {
        return message;
    }

    public String getMessageid() {
        return messageid;
    }

    public String getBasePath() {
        return basePath;
    }

    public List<XiaoxiOneBean> getResult() {
        return result;
    }
}
