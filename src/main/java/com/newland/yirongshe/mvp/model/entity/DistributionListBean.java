/*
 * Response with a numeric code, a message and a list of entries nested three levels deep. Each
 * entry holds order prices, counts and its SKU lines, and each SKU line holds its own name,
 * quantity, price and spec name/value pairs.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

public class DistributionListBean {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String face;
        public String nike_name;
        public int create_time;
        public String order_status_text;
        public int goods_num;
        public double original_price;
        public double order_price;
        public String ship_name;
        public List<OrderSkuListBean> order_sku_list;

        public static class OrderSkuListBean {

            public String goods_image;
            public String name;
            public int num;
            public double purchase_price;
            public List<SpecListBean> spec_list;

            public static class SpecListBean {

                public String spec_value;
                public String spec_name;
            }
        }
    }
}
