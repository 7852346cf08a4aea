/*
 * Gson-mapped coupon page. A numeric code and message wrap DataBeanX, which holds the paging
 * values and a list of DataBean rows. Each row carries coupon, seller, member and order references
 * together with prices, a threshold and times.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBuyerCouponResponse {

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    /**
     * The JSON key data appears twice: once for this page wrapper and again inside it for the
     * rows.
     */
    @SerializedName("data")
    public DataBeanX data;

    public static class DataBeanX {

        @SerializedName("page_no")
        public int pageNo;
        @SerializedName("page_size")
        public int pageSize;
        @SerializedName("data_total")
        public int dataTotal;
        @SerializedName("data")
        public List<DataBean> data;

        public static class DataBean {

            @SerializedName("coupon_id")
            public int couponId;
            @SerializedName("title")
            public String title;
            @SerializedName("mc_id")
            public int mcId;
            @SerializedName("member_id")
            public int memberId;
            /**
             * Prices and thresholds are ints, so a fractional JSON value makes Gson throw instead
             * of rounding.
             */
            @SerializedName("coupon_price")
            public int couponPrice;
            @SerializedName("coupon_threshold_price")
            public int couponThresholdPrice;
            /**
             * Times are plain ints and are not converted here.
             */
            @SerializedName("start_time")
            public int startTime;
            @SerializedName("end_time")
            public int endTime;
            @SerializedName("seller_id")
            public int sellerId;
            @SerializedName("create_time")
            public int createTime;
            @SerializedName("member_name")
            public Object memberName;
            /**
             * usedStatus holds the raw number and usedStatusText a ready-made label; the two are
             * parsed independently.
             */
            @SerializedName("used_status")
            public int usedStatus;
            @SerializedName("used_time")
            public Object usedTime;
            @SerializedName("order_id")
            public Object orderId;
            @SerializedName("order_sn")
            public Object orderSn;
            @SerializedName("seller_name")
            public String sellerName;
            @SerializedName("used_status_text")
            public String usedStatusText;
        }
    }
}
