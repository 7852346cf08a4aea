/*
 * Holds the login result: tokens, user id and names, role, shop binding and a chat token, and is
 * Serializable so it can be stored or passed whole.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginBean implements Serializable{
    @SerializedName("access_token")
public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("uid")
    public int uid;
    @SerializedName("username")
    public String username;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("face")
    public String face;
    @SerializedName("role_id")
    public String roleId;
    @SerializedName("founder")
    public String founder;

    /**
     * No annotation, so this binds only to the key rong_cloud_token.
     */
    public String rong_cloud_token;// 融云token

    public int shop_id;         //用户所属店铺id，0为超级管理员
    public String shop_name ;
}
