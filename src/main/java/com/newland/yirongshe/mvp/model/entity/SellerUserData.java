/*
 * Carries shop and goods ids plus the sender's and target's ids, names and avatars; only goods_id
 * is renamed, to goodsId, and the other keys match the field names.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class SellerUserData {

    @SerializedName("shopId")
    public int shopId;
    @SerializedName("sendID")
    public int sendID;
    @SerializedName("targetAvatar")
    public String targetAvatar;
    @SerializedName("sendAvatar")
    public String sendAvatar;
    @SerializedName("goods_id")
    public int goodsId;
    @SerializedName("targetName")
    public String targetName;
    @SerializedName("sendName")
    public String sendName;
}
