/*
 * Maps one order detail object that has no success wrapper. It holds buyer and shipping address
 * fields, logistics, money amounts, status codes with display texts, refund and payment data, and
 * order_sku_list, which lists each purchased SKU with its promotion and spec lists. No field is
 * annotated, so each Java name equals its JSON key. Ids and most flags are Strings even where the
 * sample sends numbers, so Gson turns a number such as seller_id 1 into the text 1. The double and
 * int fields need numeric or numeric-text values.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

//获取订单详情
public class OrderDetailsBean {

    /**
     * order_id : 4
     * sn : 2020000002
     * seller_id : 1
     * member_id : 1
     * trade_sn : 45798072
     * ship_zip : null
     * ship_tel :
     * ship_province_id : 0
     * ship_province : 北京省
     * ship_city_id : 1
     * ship_city : 北京市
     * ship_county_id : 2
     * ship_county : 城区
     * ship_town_id : null
     * ship_town : null
     * remark :
     * create_time : 1595567464
     * goods_price : 98
     * logi_name : 凤凰接力快递2
     * logi_id : 1
     * ship_no : 123456
     * weight : 200
     * bill_sn :
     * bill_status : 0
     * order_price : 101
     * disabled : 0
     * order_status : ROG
     * order_status_text : 已退货
     * payment_time : 0
     * payment_type : ONLINE
     * payment_name : 在线支付
     * pay_status : PAY_YES
     * pay_status_text : 已付款
     * ship_status : SHIPPED_RETURN
     * ship_time : 0
     * ship_status_text : 未发货
     * shipping_price : 3
     * service_status : SERVICE_EXPIRED
     * ping_tuan_status : 0
     * order_data : null
     * goods_num : 20个商品
     * admin_remark : 商品清单
     * cancel_reason :
     * complete_time : 0
     * payment_method_id : 0
     * payment_plugin_id : wechatPayPlugin
     * payment_method_name : null
     * shipping_id : 0
     * refund_status : APPLY
     * cash_back : 0
     * refund_status_text : 退款申请中
     * coupon_price : 0
     * need_receipt : 0
     * signing_time : null
     * pay_order_no :
     * gift_point :
     * gift_coupon :
     * use_point : 100
     * shipping_type : 免运费促销_快递
     * client_type : H5
     * receive_time : null
     * full_minus : 0
     * order_type : NORMAL
     * discount_price : 0
     * need_pay_money : 0
     * need_pay_income : 5
     * items_json :
     * warehouse_id : null
     * order_form :
     * the_sign :
     * pay_money : 20
     * order_sku_list : [{"snapshot_id":2,"goods_id":5,"sku_id":"1","sku_sn":"SN_123","name":"商品名称","goods_weight":22,"seller_id":1,"cat_id":3,"original_price":6,"purchase_price":5,"num":0,"subtotal":"0.00","group_list":[{"promotion_type":"PINTUAN","title":"拼团活动名称","end_time":1595567140,"start_time":1595567017,"activity_id":1,"is_check":1,"remian_quantity":10}],"spec_list":[{"spec_id":1,"spec_value_id":1,"seller_id":1,"spec_value":"规格值","spec_type":"文字","spec_name":"规格","sku_id":0,"spec_image":"","thumbnail":"","small":"","big":"","tiny":""},{"spec_id":1,"spec_value_id":1,"seller_id":1,"spec_value":"规格值","spec_type":"文字","spec_name":"规格","sku_id":0,"spec_image":"","thumbnail":"","small":"","big":"","tiny":""},{"spec_id":1,"spec_value_id":1,"seller_id":1,"spec_value":"商品的规格信息","spec_type":"文字","spec_name":"规格名称","sku_id":1,"spec_image":"","thumbnail":"","small":"","big":"","tiny":""},{"spec_id":1,"spec_value_id":1,"seller_id":1,"spec_value":"商品的规格信息1","spec_type":"文字","spec_name":"规格名称","sku_id":1,"spec_image":"","thumbnail":"","small":"","big":"","tiny":""}],"service_status":"SERVICE_EXPIRED","purchase_num":"20","single_list":[],"point":"100"}]
     */

    public int order_id;
    public String sn;
    public String seller_id;
    public String seller_name;
    public String member_id;
    public String member_name;
    public String trade_sn;
    public String ship_name;
    public String ship_addr;
    public String ship_zip;
    public String ship_tel;
    public String ship_mobile;
    public String ship_province_id;
    public String ship_province;
    public String ship_city_id;
    public String ship_city;
    public String ship_county_id;
    public String ship_county;
    public String ship_town_id;
    public String ship_town;
    public String remark;
    public int create_time;
    public double goods_price;
    public String logi_name;
    public String logi_id;
    public String ship_no;
    public double weight;
    public String bill_sn;
    public String bill_status;
    /**
     * In the sample, order_price 101 equals goods_price 98 plus shipping_price 3. Nothing here
     * computes or checks that sum; the value is read as sent.
     */
    public double order_price;
    public String disabled;
    /**
     * Machine code for the order state, paired with order_status_text for display. pay_status,
     * ship_status, service_status and refund_status follow the same code-plus-text pattern, and
     * branching on the code keeps logic independent of the display wording.
     */
    public String order_status;
    public String order_status_text;
    public int payment_time;
    public String payment_type;
    public String payment_name;
    public String pay_status;
    public String pay_status_text;
    public String ship_status;
    /**
     * A String, unlike the int payment_time, so a numeric ship_time arrives as its digits in text
     * form.
     */
    public String ship_time;
    public String ship_status_text;
    public double shipping_price;
    public String service_status;
    public String service_status_text;
    public String ping_tuan_status;
    public String order_data;
    /**
     * Free text made of a count followed by words, not a bare number, so it cannot be parsed
     * directly as an integer.
     */
    public String goods_num;
    public String admin_remark;
    public String cancel_reason;
    public String complete_time;
    public String comment_status;
    public String payment_method_id;
    public String payment_plugin_id;
    public String payment_method_name;
    public String shipping_id;
    public String refund_status;
    public double cash_back;
    public String refund_status_text;
    public double coupon_price;
    public String need_receipt;
    public String signing_time;
    public String pay_order_no;
    public String gift_point;
    public String gift_coupon;
    /**
     * The points amount arrives as text, for example 100.
     */
    public String use_point;
    public String shipping_type;
    public String client_type;
    public String receive_time;
    public double full_minus;
    public String order_type;
    public double discount_price;
    /**
     * need_pay_money, need_pay_income, pay_money and the other amounts are doubles; in the sample
     * need_pay_money is 0 while pay_money is 20.
     */
    public double need_pay_money;
    public double need_pay_income;
    public String items_json;
    public String address_id;
    public String warehouse_id;
    public String the_sign;
    public double pay_money;
    /**
     * Null when the key is missing or null, so check it before iterating.
     */
    public List<OrderSkuListBean> order_sku_list;

    /**
     * One purchased SKU. Ids are Strings, prices and weight are doubles, and num is an int while
     * purchase_num is text; the sample has purchase_num 20 alongside num 0.
     */
    public static class OrderSkuListBean {
        /**
         * snapshot_id : 2
         * goods_id : 5
         * sku_id : 1
         * sku_sn : SN_123
         * name : 商品名称
         * goods_weight : 22.0
         * seller_id : 1
         * cat_id : 3
         * original_price : 6.0
         * purchase_price : 5.0
         * num : 0
         * subtotal : 0.00
         * group_list : [{"promotion_type":"PINTUAN","title":"拼团活动名称","end_time":1595567140,"start_time":1595567017,"activity_id":1,"is_check":1,"remian_quantity":10}]
         * spec_list : [{"spec_id":1,"spec_value_id":1,"seller_id":1,"spec_value":"规格值","spec_type":"文字","spec_name":"规格","sku_id":0,"spec_image":"","thumbnail":"","small":"","big":"","tiny":""},{"spec_id":1,"spec_value_id":1,"seller_id":1,"spec_value":"规格值","spec_type":"文字","spec_name":"规格","sku_id":0,"spec_image":"","thumbnail":"","small":"","big":"","tiny":""},{"spec_id":1,"spec_value_id":1,"seller_id":1,"spec_value":"商品的规格信息","spec_type":"文字","spec_name":"规格名称","sku_id":1,"spec_image":"","thumbnail":"","small":"","big":"","tiny":""},{"spec_id":1,"spec_value_id":1,"seller_id":1,"spec_value":"商品的规格信息1","spec_type":"文字","spec_name":"规格名称","sku_id":1,"spec_image":"","thumbnail":"","small":"","big":"","tiny":""}]
         * service_status : SERVICE_EXPIRED
         * purchase_num : 20
         * single_list : []
         * point : 100
         */

        public String snapshot_id;
        public String goods_id;
        public String sku_id;
        public String sku_sn;
        public String name;
        public double goods_weight;
        public String goods_image;
        public String seller_id;
        public String cat_id;
        public double original_price;
        public double purchase_price;
        public int num;
        /**
         * A double, although the sample sends it quoted as 0.00. Gson reads quoted numeric text
         * into a double, but a quoted non-numeric value such as an empty string makes parsing
         * fail.
         */
        public double subtotal;
        public String seller_name;
        public String service_status;
        public String purchase_num;
        public String point;
        /**
         * Promotions of type PINTUAN in the sample. single_list holds entries with the same keys
         * but promotion_type SINGLE, and it is an empty list in the sample.
         */
        public List<GroupListBean> group_list;
        public List<SpecListBean> spec_list;
        public List<SingleListBean> single_list;

        /**
         * Every field is a String, so end_time, start_time, activity_id and is_check keep the
         * sample numbers as text, such as 1595567140 and 1.
         */
        public static class GroupListBean {
            /**
             * promotion_type : PINTUAN
             * title : 拼团活动名称
             * end_time : 1595567140
             * start_time : 1595567017
             * activity_id : 1
             * is_check : 1
             * remian_quantity : 10
             */

            public String promotion_type;
            public String title;
            public String end_time;
            public String start_time;
            public String activity_id;
            public String is_check;
            public String remian_quantity;
        }

        /**
         * Only spec_id is an int; spec_value_id, sku_id and the rest are Strings. The image fields
         * spec_image, thumbnail, small, big and tiny are empty strings in the sample.
         */
        public static class SpecListBean {
            /**
             * spec_id : 1
             * spec_value_id : 1
             * seller_id : 1
             * spec_value : 规格值
             * spec_type : 文字
             * spec_name : 规格
             * sku_id : 0
             * spec_image :
             * thumbnail :
             * small :
             * big :
             * tiny :
             */

            public int spec_id;
            public String spec_value_id;
            public String seller_id;
            public String spec_value;
            public String spec_type;
            public String spec_name;
            /**
             * The sample values 0 and 1 arrive as text. Several entries in one spec_list can share
             * the same spec_id and spec_value_id, as the sample shows.
             */
            public String sku_id;
            public String spec_image;
            public String thumbnail;
            public String small;
            public String big;
            public String tiny;
        }

        /**
         * Same keys as GroupListBean, but activity_id and is_check are ints here. A non-numeric
         * value for them would fail parsing, where the group list would accept it as text.
         */
        public static class SingleListBean {
            /**
             * promotion_type : SINGLE
             * title : TT活动介绍
             * end_time : 1595336329
             * start_time : 1595336327
             * activity_id : 1
             * is_check : 1
             * remian_quantity : 12
             */

            public String promotion_type;
            public String title;
            public String end_time;
            public String start_time;
            public int activity_id;
            public int is_check;
            public String remian_quantity;
        }
    }
}
