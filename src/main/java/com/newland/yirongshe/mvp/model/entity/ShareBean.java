/*
 * Response with two String fields; numeric values such as the sample messageid 2 are read as text.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class ShareBean {

    /**
     * message : 0
     * messageid : 2
     */

    @SerializedName("message")
    public String message;
    @SerializedName("messageid")
    public String messageid;
}
