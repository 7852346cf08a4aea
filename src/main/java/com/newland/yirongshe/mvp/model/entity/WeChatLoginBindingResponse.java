package com.newland.yirongshe.mvp.model.entity;

/**
 * success is a primitive boolean, so an absent flag reads as false.
 */
public class WeChatLoginBindingResponse {

    /**
     * success : true
     * message : 成功不成功的消息
     */

    public boolean success;
    public String message;

}
