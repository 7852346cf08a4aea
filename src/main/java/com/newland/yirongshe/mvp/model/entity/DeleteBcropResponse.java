/*
 * Response holder with a primitive success flag and a message text.
 */
package com.newland.yirongshe.mvp.model.entity;

public class DeleteBcropResponse {

    public boolean success;
    public String message;
}
