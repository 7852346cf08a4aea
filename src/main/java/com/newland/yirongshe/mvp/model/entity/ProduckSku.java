/*
 * One purchasable variant of a goods item: an id, a price, two stock figures, a weight and a list
 * of spec name and value pairs. Only quantity has a setter, so it is the one field callers can
 * change after the object is filled.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

/**
 * A SKU of a goods (GET seller/goods/{id}/skus).
 */
public class ProduckSku {
    private int sku_id;
    private double price;
    private int quantity;
    /**
     * Kept apart from quantity; nothing in this class relates the two or keeps them in step.
     */
    private int enable_quantity;
    private double weight;
    private List<SpecListBean> spec_list;

    public int getSku_id() {
        return sku_id;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getEnable_quantity() {
        return enable_quantity;
    }

    public double getWeight() {
        return weight;
    }

    public List<SpecListBean> getSpec_list() {
        return spec_list;
    }

    /**
     * Each entry pairs a spec, by spec_id and spec_name, with one of its values, by spec_value_id
     * and spec_value.
     */
    public static class SpecListBean {
        private int spec_id;
        private int spec_value_id;
        private String spec_name;
        private String spec_value;

        public int getSpec_id() {
            return spec_id;
        }

        public int getSpec_value_id() {
            return spec_value_id;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public String getSpec_value() {
            return spec_value;
        }
    }
}
