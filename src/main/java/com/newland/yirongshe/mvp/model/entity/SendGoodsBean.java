/*
 * Response holding only a message string, as in the sample success.
 */
package com.newland.yirongshe.mvp.model.entity;

public class SendGoodsBean {

    /**
     * message : success
     */

    public String message;
}
