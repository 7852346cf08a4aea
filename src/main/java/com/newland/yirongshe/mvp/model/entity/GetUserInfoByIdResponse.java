package com.newland.yirongshe.mvp.model.entity;

/**
 * A buyer as the customer service sees him (GET /customer-service/user/{uid}); code 200 = found.
 */
public class GetUserInfoByIdResponse {
    private int code;
    private String userName;
    private String nickname;
    private String userPortrait;

    public int getCode() {
        return code;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserPortrait() {
        return userPortrait;
    }
}
