/*
 * Maps a paged order list and lets each order and its SKUs travel through Android Parcels. The
 * outer object carries page_no, page_size, data_total and the data list. Each DataBean order holds
 * ids, status codes with texts, amounts, shipping and payment fields, and a sku_list of
 * SkuListBean. Both nested classes write their fields to a Parcel and read them back in the same
 * fixed sequence, and they are rebuilt through their CREATOR.
 */
package com.newland.yirongshe.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * "data": [],
 * "data_total": 3,
 * "page_no": 1,
 * "page_size": 10
 */

public class OrderListBean {

    /**
     * Paging info: in the sample, data_total 3 with page_size 10 fits entirely on page_no 1.
     */
    public int page_no;
    public int page_size;
    public int data_total;
    public List<DataBean> data;

    /**
     * Parcelable so an order can be put into an Intent or Bundle; all 30 fields, including
     * sku_list, are written and read back.
     */
    public static class DataBean implements Parcelable {
        /**
         * order_id : 6
         * sn : 2020000004
         * seller_id : 1
         * member_id : 1
         * create_time : 1595503225
         * order_status : SHIPPED
         * order_status_text : 已发货
         * ship_status_text : 未发货
         * refund_status : NOT_APPLY
         * refund_sn :
         * refund_status_text : 未申请
         * order_amount : 51.0
         * shipping_amount : 3.0
         * service_status : SERVICE_EXPIRED
         * pay_status : PAY_NO
         * pay_status_text : 未付款
         * payment_name : 在线支付
         * payment_type : ONLINE
         * sku_list : [{"goods_id":2,"sku_id":1,"spm_id":1,"num":0,"name":"商品名称","seller_id":1,"sku_sn":"SN_123","goods_weight":11,"purchase_price":5,"original_price":6,"cat_id":3,"subtotal":"48.0"}]
         * ping_tuan_status : 0
         */

        public int order_id;
        public String sn;
        public int seller_id;
        public String seller_name;
        public int member_id;
        public String member_name;
        public String ship_name;
        public String ship_addr;
        public int create_time;
        public String order_type;
        public String order_status;
        public String order_status_text;
        public String ship_status_text;
        public String refund_status;
        public String refund_sn;
        public String refund_status_text;
        /**
         * The sample order_amount 51.0 and shipping_amount 3.0 travel through the Parcel with
         * writeDouble and readDouble.
         */
        public double order_amount;
        public double shipping_amount;
        public String service_status;
        public String pay_status;
        public String pay_status_text;
        public String payment_name;
        public String payment_type;
        public String ping_tuan_status;
        public List<SkuListBean> sku_list;
        public String ship_status;
        /**
         * ship_time and create_time are ints, written with writeInt, while ship_status and the
         * other codes are Strings.
         */
        public int ship_time;
        public String ship_tel;
        public String shipping_type;
        //拼团剩余数量
        public String waiting_group_nums;

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-argument
         * constructor; code that creates an empty order, or a JSON mapper that prefers a
         * no-argument constructor, relies on it.
         */
        public DataBean() {

        }

        /**
         * Reads values in exactly the sequence writeToParcel writes them, which differs from
         * declaration order; for example, seller_name comes before seller_id. A Parcel stores no
         * field names, so any added, removed or reordered field must change both methods
         * identically, or later values are read into the wrong fields.
         */
        protected DataBean(Parcel in) {
            order_id = in.readInt();
            sn = in.readString();
            seller_name = in.readString();
            seller_id = in.readInt();
            order_status = in.readString();
            order_status_text = in.readString();
            ship_status_text = in.readString();
            refund_status = in.readString();
            refund_sn = in.readString();
            refund_status_text = in.readString();
            order_amount = in.readDouble();
            shipping_amount = in.readDouble();
            member_id = in.readInt();
            member_name = in.readString();
            order_type = in.readString();
            create_time = in.readInt();
            pay_status = in.readString();
            pay_status_text = in.readString();
            payment_name = in.readString();
            payment_type = in.readString();
            ping_tuan_status = in.readString();
            service_status = in.readString();
            ship_tel = in.readString();
            ship_name = in.readString();
            ship_addr = in.readString();
            ship_status = in.readString();
            ship_time = in.readInt();
            shipping_type = in.readString();
            waiting_group_nums = in.readString();
            // Pairs with writeTypedList: each element is rebuilt through SkuListBean.CREATOR, and
            // a list written as null comes back as null rather than empty.
            sku_list = in.createTypedArrayList(SkuListBean.CREATOR);
        }

        /**
         * flags is not consulted. Strings may be null, since writeString and readString carry null
         * through.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(order_id);
            dest.writeString(sn);
            dest.writeString(seller_name);
            dest.writeInt(seller_id);
            dest.writeString(order_status);
            dest.writeString(order_status_text);
            dest.writeString(ship_status_text);
            dest.writeString(refund_status);
            dest.writeString(refund_sn);
            dest.writeString(refund_status_text);
            dest.writeDouble(order_amount);
            dest.writeDouble(shipping_amount);
            dest.writeInt(member_id);
            dest.writeString(member_name);
            dest.writeString(order_type);
            dest.writeInt(create_time);
            dest.writeString(pay_status);
            dest.writeString(pay_status_text);
            dest.writeString(payment_name);
            dest.writeString(payment_type);
            dest.writeString(ping_tuan_status);
            dest.writeString(service_status);
            dest.writeString(ship_tel);
            dest.writeString(ship_name);
            dest.writeString(ship_addr);
            dest.writeString(ship_status);
            dest.writeInt(ship_time);
            dest.writeString(shipping_type);
            dest.writeString(waiting_group_nums);
            dest.writeTypedList(sku_list);
        }

        @Override
        public int describeContents() {
            // Zero, since no file descriptors are stored.
            return 0;
        }

        /**
         * Android looks up this static field by name to unparcel a DataBean. createFromParcel
         * delegates to the Parcel constructor, and newArray returns an array of nulls of the
         * requested size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };


        /**
         * Parcelable SKU line nested in an order. Its fields are written and read in alphabetical
         * order of name, not declaration order, and all 17 fields are covered.
         */
        public static class SkuListBean implements Parcelable {
            /**
             * goods_id : 2
             * sku_id : 1
             * spm_id : 1
             * num : 0
             * name : 商品名称
             * seller_id : 1
             * sku_sn : SN_123
             * goods_weight : 11.0
             * purchase_price : 5.0
             * original_price : 6.0
             * cat_id : 3
             * subtotal : 48.0
             */

            public String snapshot_id;
            public String goods_id;
            public String sku_id;
            public int num;
            public String name;
            public String seller_id;
            public String sku_sn;
            /**
             * goods_weight and subtotal are Strings while the two prices are doubles; the sample
             * sends the weight as the number 11 and subtotal as the text 48.0.
             */
            public String goods_weight;
            public String goods_image;
            public double purchase_price;
            public double original_price;
            public String cat_id;
            public String subtotal;
            public String seller_name;
            public String service_status;
            public String purchase_num;
            public String point;

            public SkuListBean() {
            }

            /**
             * Mirrors writeToParcel step by step, from cat_id through subtotal. num and the two
             * prices must be read with readInt and readDouble at the same positions where they
             * were written.
             */
            protected SkuListBean(Parcel in) {
                cat_id = in.readString();
                goods_id = in.readString();
                goods_image = in.readString();
                name = in.readString();
                goods_weight = in.readString();
                num = in.readInt();
                original_price = in.readDouble();
                point = in.readString();
                purchase_num = in.readString();
                purchase_price = in.readDouble();
                seller_id = in.readString();
                seller_name = in.readString();
                service_status = in.readString();
                sku_id = in.readString();
                sku_sn = in.readString();
                snapshot_id = in.readString();
                subtotal = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(cat_id);
                dest.writeString(goods_id);
                dest.writeString(goods_image);
                dest.writeString(name);
                dest.writeString(goods_weight);
                dest.writeInt(num);
                dest.writeDouble(original_price);
                dest.writeString(point);
                dest.writeString(purchase_num);
                dest.writeDouble(purchase_price);
                dest.writeString(seller_id);
                dest.writeString(seller_name);
                dest.writeString(service_status);
                dest.writeString(sku_id);
                dest.writeString(sku_sn);
                dest.writeString(snapshot_id);
                dest.writeString(subtotal);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by the outer DataBean through createTypedArrayList to rebuild each element of
             * sku_list.
             */
            public static final Creator<SkuListBean> CREATOR = new Creator<SkuListBean>() {
                @Override
                public SkuListBean createFromParcel(Parcel in) {
                    return new SkuListBean(in);
                }

                @Override
                public SkuListBean[] newArray(int size) {
                    return new SkuListBean[size];
                }
            };
        }

    }

}
