/*
 * Response holder: a primitive success flag, false until set, and a message.
 */
package com.newland.yirongshe.mvp.model.entity;

public class ConvenientVisitResponse {

    public boolean success;
    public String message;
}
