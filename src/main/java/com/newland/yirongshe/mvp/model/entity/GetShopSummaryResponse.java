/*
 * Holds a shop's name, description, logo and banner, which Gson reads from snake_case keys into
 * camelCase fields.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class GetShopSummaryResponse {
  @SerializedName("shop_logo")
  public String shopLogo;
  @SerializedName("shop_desc")
  public String shopDesc;
  @SerializedName("shop_name")
  public String shopName;
  @SerializedName("shop_banner")
  public String shopBanner;
}
