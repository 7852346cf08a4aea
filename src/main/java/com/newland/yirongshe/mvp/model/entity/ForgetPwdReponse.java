/*
 * Plain result holder with only a success flag and a message.
 */
package com.newland.yirongshe.mvp.model.entity;

public class ForgetPwdReponse {

    public String message;
    public boolean success;
}
