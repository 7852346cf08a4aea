/*
 * Maps the detail reply for one record, whose payload arrives in returnMap. That object holds
 * owner, address, bank, disease and count fields plus a list of planting entries, while data,
 * resultList and totalPage stay untyped. Gson binds each suffixed Java field to the unsuffixed
 * JSON key in its SerializedName. Keys missing from a reply, such as username or bank in the
 * sample, leave their fields null.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NhparentDetailResponse {


    /**
     * message : 成功
     * data : null
     * success : true
     * returnMap : {"address":"北京","issue":"4.4","common_diseases":"四","list":[{"dictionaries_id":"11","planting_area":77,"nhxxbcrop_id":"2c4feffe44c5427da4cb249e25bf0259","weight":88,"name":"马铃薯"}],"lsCount":"4","other_diseases":"5","area":"3","memberCount":"4","outCount":"3","period":"21","healthy_condition":1,"nhxxbson_id":"f6a076bd488545f8a0fb69149e6a3701","ownerid":"2dd9d969241d421c888745540253823e"}
     * totalResult : null
     * resultList : null
     * totalPage : null
     */

    public String message;
    public Object data;
    public boolean success;
    /**
     * Typed as ReturnMapBean, unlike the untyped returnMap of the list replies, since the payload
     * of this reply sits here; it stays null when the key is absent or null.
     */
    public ReturnMapBean returnMap;
    public Object totalResult;
    public Object resultList;
    public Object totalPage;

    public static class ReturnMapBean {
        /**
         * address : 北京
         * issue : 4.4
         * common_diseases : 四
         * list : [{"dictionaries_id":"11","planting_area":77,"nhxxbcrop_id":"2c4feffe44c5427da4cb249e25bf0259","weight":88,"name":"马铃薯"}]
         * lsCount : 4
         * other_diseases : 5
         * area : 3
         * memberCount : 4
         * outCount : 3
         * period : 21
         * healthy_condition : 1
         * nhxxbson_id : f6a076bd488545f8a0fb69149e6a3701
         * ownerid : 2dd9d969241d421c888745540253823e
         */

        @SerializedName("address")
        public String address_1;
        @SerializedName("username")
        public String username_6;
        @SerializedName("bank_phone")
        public String bank_phone_4;
        @SerializedName("bank")
        public String bank_4;
        @SerializedName("bank_num")
        public String bank_num_4;
        @SerializedName("issue")
        public String issue_1;
        @SerializedName("common_diseases")
        public String commonDiseases_5;
        @SerializedName("lsCount")
        public String lsCount_2;
        @SerializedName("other_diseases")
        public String otherDiseases_5;
        @SerializedName("card_name")
        public String cardName_4;
        @SerializedName("area")
        public String area_3;
        @SerializedName("ownername")
        public String ownername_1;
        @SerializedName("memberCount")
        public String memberCount_2;
        @SerializedName("outCount")
        public String outCount_2;
        @SerializedName("period")
        public String period_1;
        /**
         * The only int in this object. The other counts and amounts are Strings, so values such as
         * issue 4.4 or lsCount 4 reach callers as text and need parsing before any arithmetic.
         */
        @SerializedName("healthy_condition")
        public int healthyCondition_5;
        @SerializedName("icp_b")
        public String icpB_1;
        @SerializedName("icp_a")
        public String icpA_1;
        @SerializedName("nhxxbson_id")
        public String nhxxbsonId_4;
        @SerializedName("ownerid")
        public String ownerid_1;
        /**
         * dictionaries_id : 11
         * planting_area : 77
         * nhxxbcrop_id : 2c4feffe44c5427da4cb249e25bf0259
         * weight : 88
         * name : 马铃薯
         */

        @SerializedName("list")
        public List<PlantingList> list_3;

        /**
         * Carries no SerializedName, so its field names must equal the JSON keys. planting_area
         * and weight are Strings, and Gson turns the sample numbers 77 and 88 into the texts 77
         * and 88.
         */
        public static class PlantingList {
            public String dictionaries_id;
            public String planting_area;
            public String nhxxbcrop_id;
            public String weight;
            public String name;
        }

    }
}
