/*
 * Holds three money totals, read as floats from the keys gyp_money, ncp_money and nzzl_money.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class OrderSumMoneyResponse {
    @SerializedName("gyp_money")
    public float gypMoney;

    @SerializedName("ncp_money")
    public float ncpMoney;

    @SerializedName("nzzl_money")
    public float nzzlMoney;
}
