/*
 * Holds one after-sale refund record and the goods lines it covers, as read from a response. No
 * field carries @SerializedName, so under Gson's default naming each snake_case field name is
 * itself the JSON key, and renaming a field stops it from being filled. refund is the single
 * header object and refund_goods lists the goods.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

/**
 * 售后单返回的字段
 */

public class RefundsOrderDesBean {

    public RefundBean refund;
    public List<RefundGoodsBean> refund_goods;

    /**
     * storage_num is a String while ship_num and return_num are ints; an empty or non-numeric
     * value under an int key makes parsing fail, while the String field takes numbers as text.
     */
    public static class RefundGoodsBean {
        public int id;
        public int goods_id;
        public int sku_id;
        public String goods_name;
        public String goods_image;
        public String spec_json;
        public String goods_sn;
        public String refund_sn;
        public double price;
        public String storage_num;
        public int ship_num;
        public int return_num;
    }

    public static class RefundBean {

        /**
         * sn : r20181207107
         * id : 107
         * order_sn : 2018120711580426
         * trade_sn :
         * member_id : 66
         * refund_price : 0.01
         * refund_point :
         * refund_type : 1
         * refund_status : 1
         * return_account : NaN
         * refund_gift : 无赠品
         * refund_reason : 11
         * customer_remark :
         * seller_remark : 没有
         * refuse_reason :
         * refuse_type :
         * refuse_type_text :
         * refund_way : 1
         * finance_remark :
         * warehouse_remark :
         * refund_time : 0
         * bank_name :
         * bank_account_name :
         * bank_account_number :
         * bank_deposit_name :
         * pay_order_no :
         * payment_type :
         * account_type : 1
         * refund_total_num : 1
         * seller_id : 0
         * create_time : 1544154552
         * account_type_text : 已付款
         * refund_status_text : 未审核
         * seller_name : null
         */

        public int id;
        public String sn;
        public String order_sn;
        public String trade_sn;
        public int member_id;
        public String member_name;
        /**
         * A double, so the sample 0.01 is held as a binary approximation; round or format it
         * before display or equality checks.
         */
        public double refund_price;
        public String refund_point;
        /**
         * Codes such as refund_type and refund_status are Strings, so the sample value 1 is read
         * as the text "1" and must be compared with equals.
         */
        public String refund_type;
        public String refund_status;
        public String return_account;
        public String refund_gift;
        public String refund_reason;
        public String customer_remark;
        public String seller_remark;
        public String refuse_reason;
        public String refuse_type;
        public String refuse_type_text;
        public String refund_way;
        public String finance_remark;
        public String warehouse_remark;
        public String refund_time;
        public String bank_name;
        public String bank_account_name;
        public String bank_account_number;
        public String bank_deposit_name;
        public String pay_order_no;
        public String payment_type;
        public String account_type;
        public int refund_total_num;
        public int seller_id;
        /**
         * Whole seconds in an int; the sample 1544154552 is below Integer.MAX_VALUE 2147483647,
         * and a value above that cannot be read into this field.
         */
        public int create_time;
        public String account_type_text;
        public String refund_status_text;
        public String seller_name;
        public String refund_fail_reason;
    }
}
