package com.newland.yirongshe.mvp.model.entity;

public class RegisterResponse {


    /**
     * message : 注册成功
     * success : true
     */

    public String message;
    /**
     * Only message and success are mapped; any other keys are ignored.
     */
    public boolean success;
}
