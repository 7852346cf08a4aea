/*
 * Models a summary reply whose code is a String and whose data holds counts and amounts for one
 * user.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class GetUserSummaryResponse {
  /**
   * message : 查询成功！
   * code : 0
   * data : {"usable_coupon_num":"0","total_orders":"0","per_customer_transaction":"0","total_payment":"0.00","refund_count":"0"}
   */

  @SerializedName("message")
  public String message;
  @SerializedName("code")
  public String code;
  @SerializedName("data")
  public DataBean data;

  /**
   * The sample sends every value as a quoted string; Gson still parses "0" into the int fields and
   * "0.00" into the double fields as 0.0, but non-numeric text fails the parse.
   */
  public static class DataBean {
    /**
     * usable_coupon_num : 0
     * total_orders : 0
     * per_customer_transaction : 0
     * total_payment : 0.00
     * refund_count : 0
     */

    @SerializedName("usable_coupon_num")
    public int usableCouponNum;
    @SerializedName("total_orders")
    public int totalOrders;
    @SerializedName("per_customer_transaction")
    public double perCustomerTransaction;
    @SerializedName("total_payment")
    public double totalPayment;
    @SerializedName("refund_count")
    public int refundCount;
  }
}
