/*
 * Gson-mapped envelope whose data object holds one bank card record: card number, bank id,
 * reserved phone, identity card, bank of deposit and holder name, all as strings.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class GetBankCardResponse {

    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;
    /**
     * Null when data is absent or JSON null, so check it before reading the card fields.
     */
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

        /**
         * Kept as a String, so leading zeros and long digit runs survive intact.
         */
        @SerializedName("bank_card_number")
        public String bankCardNumber;
        @SerializedName("bank_id")
        public String bankId;
        @SerializedName("reserve_phone")
        public String reservePhone;
        @SerializedName("identity_card")
        public String identityCard;
        @SerializedName("bank_of_deposit")
        public String bankOfDeposit;
        @SerializedName("bank_card_possessor")
        public String bankCardPossessor;
    }
}
