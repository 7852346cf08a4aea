/*
 * Pairs a sku_id with a quantity_count. Both are primitive ints that read 0 until set, with plain
 * getter/setter access.
 */
package com.newland.yirongshe.mvp.model.entity;

public class EntityEditQuantity {

    private int quantity_count;
    private int sku_id;

    public int getQuantity_count() {
        return quantity_count;
    }

    public void setQuantity_count(int quantity_count) {
        this.quantity_count = quantity_count;
    }

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

}
