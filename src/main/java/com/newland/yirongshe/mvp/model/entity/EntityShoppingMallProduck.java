/*
 * One page of the seller's goods: data_total counts all matching goods while data holds only this
 * page, so the two differ once the goods fill more than one page.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

/**
 * Page of GET seller/goods.
 */
public class EntityShoppingMallProduck {
    private int data_total;
    private List<DataBean> data;

    public int getData_total() {
        return data_total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int goods_id;
        private String goods_name;
        private String thumbnail;
        /**
         * price is a double here, while AddProduck carries prices as strings.
         */
        private double price;
        private int enable_quantity;
        private int goods_statistic;
        private int market_enable;
        /**
         * Starts false and changes only through setSelect, the one setter in this class; every
         * other field is read-only.
         */
        private boolean select;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public double getPrice() {
            return price;
        }

        public int getEnable_quantity() {
            return enable_quantity;
        }

        public int getGoods_statistic() {
            return goods_statistic;
        }

        public int getMarket_enable() {
            return market_enable;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
