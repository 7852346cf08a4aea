/*
 * Carries a numeric code, a message and a token parsed by Gson; toString prints all three.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class GetTokenBean {

    /**
     * code : 200
     * message : 拉取token成功
     * token : YOUR_TOKEN
     */

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("token")
    public String token;

    @Override
    public String toString() {
        // Wraps message and token in single quotes; a null value prints as null inside the quotes.
        return "GetTokenBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
