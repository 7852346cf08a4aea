/*
 * Plain holder for a token-check reply: message, success flag, code, untyped data.
 */
package com.newland.yirongshe.mvp.model.webservice;

public class VerifyTokenBean {
    public String msg;

    public boolean success;

    public String code;

    public Object data;

}
