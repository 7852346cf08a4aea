package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This wrapper has no totalPage, and returnMap holds the order itself.
 */
public class OrderDetailResponse {

    /**
     * message : 成功
     * data : null
     * success : true
     * totalResult : null
     * resultList : null
     */

    public String message;
    public Object data;
    public boolean success;
    public ReturnMapBean returnMap;
    public Object totalResult;
    public Object resultList;

    /**
     * Fields without SerializedName read the key spelled exactly like the field. Sample keys with
     * no matching field, from state_5 through detection_result_15, are skipped during parsing.
     */
    public static class ReturnMapBean {
        /**
         * order_form_id : d1c91bb7062445ae959bf4ab682a5082
         * pick_time : 2020-08-11 00:00:00
         * acquisition_time : null
         * process_time : 2020-08-11 00:00:00
         * stockpile_time : 2020-08-12 00:00:00
         * orders_address : 86/p1
         * address : 86/p1
         * binding_zsmnum : 2
         * describes : 2222
         * process_craft : 2222
         * stockpile_address : 222
         * stockpile_name : 2222
         * heat : 1
         * processor_address : 222
         * processor_name : 2222
         * stockpile_num : 2222
         * address_wd : 342.2323
         * address_jd : 322.245
         * ncpname : 商品黄皮
         * zsmnum : 26
         * order_num : 201808060532542875803756
         * specifications : 10
         * weight : 10kg
         * sweetness : 10
         * detection_type : I型节点
         * order_form_size : 10
         * bqf : 10
         * area_memo : 2222
         * order_form_type : 外部订单
         * ny_user_id : 66c88c2d46024524be0da2d8241a9606
         * ynsxxb_id : 6cba021afe9f4d9c83bef472ca1b9239
         * xdtime : 18-08-06
         * state : 5
         * stateParent : 3
         * oftName : 外部
         * ncp_type : 5
         * process_num : 2222
         * cks_id : 4
         * sort : 10
         * menberId : 3
         * userId : 4889e42b581e459581a7eb7342ffcf12
         * sxs : 127/p3
         * orderFormSizeTxt : 大箱
         * ncpTypeTxt : 果粉品种
         * planting_area : 2222
         * state_5 : null
         * detection_time_5 : null
         * detection_address_5 : null
         * detection_method_5 : null
         * detection_result_5 : null
         * state_6 : null
         * detection_time_6 : null
         * detection_address_6 : null
         * detection_method_6 : null
         * detection_result_6 : null
         * state_7 : null
         * detection_time_7 : null
         * detection_address_7 : null
         * detection_method_7 : null
         * detection_result_7 : null
         * state_8 : null
         * detection_time_8 : null
         * detection_address_8 : null
         * detection_method_8 : null
         * detection_result_8 : null
         * state_9 : null
         * detection_time_9 : null
         * detection_address_9 : null
         * detection_method_9 : null
         * detection_result_9 : null
         * state_10 : null
         * detection_time_10 : null
         * detection_address_10 : null
         * detection_method_10 : null
         * detection_result_10 : null
         * state_11 : null
         * detection_time_11 : null
         * detection_address_11 : null
         * detection_method_11 : null
         * detection_result_11 : null
         * state_12 : null
         * detection_time_12 : null
         * detection_address_12 : null
         * detection_method_12 : null
         * detection_result_12 : null
         * state_13 : null
         * detection_time_13 : null
         * detection_address_13 : null
         * detection_method_13 : null
         * detection_result_13 : null
         * state_14 : null
         * detection_time_14 : null
         * detection_address_14 : null
         * detection_method_14 : null
         * detection_result_14 : null
         * state_15 : null
         * detection_time_15 : null
         * detection_address_15 : null
         * detection_method_15 : null
         * detection_result_15 : null
         */

        @SerializedName("order_form_id")
        public String orderFormId;
        @SerializedName("sampler")
        public String sampler;
        @SerializedName("pick_time")
        public String pickTime;
        /**
         * Typed Object because the sample sends null. A string value parses to String, and a
         * number parses to Double.
         */
        @SerializedName("acquisition_time")
        public Object acquisitionTime;
        @SerializedName("process_time")
        public String process_time;
        @SerializedName("stockpile_time")
        public String stockpile_time;
        public String orders_address;
        public String address;
        @SerializedName("farmers_name")
        public String farmersName;
        /**
         * This is a primitive int, so a missing or null key leaves 0. The sample gives 2.
         */
        @SerializedName("binding_zsmnum")
        public int bindingZsmnum;
        public String describes;
        public String process_craft;
        public String stockpile_address;
        public String stockpile_name;
        /**
         * The sample sends 1, which is stored as the text "1".
         */
        public String heat;
        public String processor_address;
        public String processor_name;
        public String stockpile_num;
        /**
         * Kept as text, for example "342.2323", so it must be parsed before it is used as a
         * number.
         */
        public String address_wd;
        public String address_jd;
        public String phone;
        public String ncpname;
        public String growers;
        @SerializedName("order_num")
        public String orderNum;
        public String specifications;
        public String weight;
        public String sweetness;
        @SerializedName("detection_type")
        public String detectionType;
        public String order_form_size;
        public String orderFormSizeTxt;
        /**
         * The sample gives 26. A missing key leaves 0.
         */
        public int zsmnum;
        public String zsm;
        public String ncpTypeTxt;
        public String xdtime;
        public String state;

        public String bqf;
        public String area_memo;
        public String order_form_type;
        @SerializedName("ncp_varieties")
        public String ncpVarieties;
        @SerializedName("sample_picture")
        public String samplePicture;
        @SerializedName("ynsxxb_id")
        public String ynsxxbId;
        public String idcart;
        public String longitude;
        public String latitude;
        public String ncp_type;
        public String process_num;
        public String oftName;
        public String stateParent;
        @SerializedName("planting_area")
        public String plantingArea;
        public String entrepot_address;
        public String pack_num;
        @SerializedName(value = "user_id", alternate = {"userId"})
        public String userId;
        /**
         * This key is not in the sample, so the field reads 0 when the server leaves it out.
         */
        public int jcxState;

        /**
         * These lists stay null, not empty, when their keys are missing.
         */
        public List<ReagentListBean> reagentList;
        public List<SectionListBean> sectionList;
        public List<OrdListBean> ordList;
        @SerializedName("yns_name")
        public String ynsName;


        public static class ReagentListBean {
            /**
             * dictionaries_id : ee51c9d89eda4235a671984d5d01bbbe
             * bianma : 99
             * bz : 888
             */

            public String dictionaries_id;
            public String name;
            public String bianma;
            public String bz;
        }

        /**
         * The codes stay strings, so "77101" and "77200" keep their exact digits, including any
         * leading zeros.
         */
        public static class SectionListBean {
            /**
             * start_code : 77101
             * epilog_code : 77200
             * spm : 10
             * create_time : 2020-08-14 14:06:43
             */

            public String start_code;
            public String epilog_code;
            public String spm;
            public String create_time;
        }

        /**
         * Every value, including numeric ones like item_coding, is kept as text.
         */
        public static class OrdListBean {
            /**
             * item_name : 蓝莓胡萝卜
             * item_coding : 1312312
             * limited_value : 1312312
             * detection_time : 2020-08-14 14:06:43
             * detection_address : 222
             * detection_method : 12312312
             * detection_result : 3454444
             * detection_value : ØðåðåðåðåðÍÍÍÍÍÍÍÍÍÍÍÍÍÍÍÍÍÅæåæåæåæåæåæåæåæåæå
             */

            public String item_name;
            public String item_coding;
            public String limited_value;
            public String detection_time;
            public String detection_address;
            public String detection_method;
            public String detection_result;
            public String detection_value;
        }
    }
}
