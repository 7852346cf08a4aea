/*
 * Response holder: a success flag, false by default, and a message string.
 */
package com.newland.yirongshe.mvp.model.entity;

public class ChangeZsmResponse {

    public boolean success;
    public String message;


}
