/*
 * Holds a boxed success flag, which can be null unlike a primitive, and a message.
 */
package com.newland.yirongshe.mvp.model.entity;

public class AgriculturalTraderSaveResponse {

    public Boolean success;
    public String message;
}
