/*
 * Gson-mapped envelope whose data holds gold totals as strings and a checkingList of rows. Each
 * row has a type, a plate number, an integer gold total, an apply time and a failure cause.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetEtcResponse {

    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataBean data;
    @SerializedName("resultList")
    public Object resultList;
    @SerializedName("returnMap")
    public Object returnMap;
    @SerializedName("totalPage")
    public Object totalPage;
    @SerializedName("totalResult")
    public Object totalResult;

    public static class DataBean {

        @SerializedName("gold_total")
        public String goldTotal;
        @SerializedName("declaration_total")
        public String declarationTotal;
        /**
         * Amounts arrive as strings, so numeric comparisons, such as against min_extract_gold,
         * require parsing.
         */
        @SerializedName("usable_gold")
        public String usableGold;
        public String freeze_gold;
        public String min_extract_gold;
        @SerializedName("audit_succeed_number")
        public String auditSucceedNumber;
        @SerializedName("checkingList")
        public List<CheckingListBean> checkingList;

        public static class CheckingListBean {

            @SerializedName("checking_type")
            public int checkingType;
            @SerializedName("plate_number")
            public String plateNumber;
            /**
             * An int here, unlike the string totals above.
             */
            @SerializedName("total_gold")
            public int totalGold;
            @SerializedName("apply_time")
            public String applyTime;
            @SerializedName("cause_of_failure")
            public String causeOfFailure;
        }
    }
}
