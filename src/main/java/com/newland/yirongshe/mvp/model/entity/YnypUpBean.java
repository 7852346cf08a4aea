/*
 * Holds only a message and a messageid string, read through getters; both stay null until filled.
 */
package com.newland.yirongshe.mvp.model.entity;

/**
 * Reply of invokMethod.do?method=uploadGoods and editGoods.
 */
public class YnypUpBean {
    private String message;
    private String messageid;

    public String getMessage() {
        return message;
    }

    public String getMessageid() {
        return messageid;
    }
}
