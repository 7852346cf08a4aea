/*
 * Holds a success flag and a message; success is false whenever it was never set.
 */
package com.newland.yirongshe.mvp.model.entity;

/**
 * Reply of ynsApp/changepwd.
 */
public class RequestBean {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
