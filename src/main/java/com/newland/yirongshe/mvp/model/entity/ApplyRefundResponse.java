/*
 * Plain response holder: a primitive success flag, false until set, and a message.
 */
package com.newland.yirongshe.mvp.model.entity;

public class ApplyRefundResponse {

    public boolean success;
    public String message;
}
