/*
 * A shop goods group as an id and a name. select is an extra flag that starts false and is changed
 * with setSelect, and every field has a setter, so a group can also be built in code.
 */
package com.newland.yirongshe.mvp.model.entity;

/**
 * Shop goods group (GET seller/shops/cats).
 */
public class EntityGrouping {
    private int shop_cat_id;
    private String shop_cat_name;
    private boolean select;

    public int getShop_cat_id() {
        return shop_cat_id;
    }

    public void setShop_cat_id(int shop_cat_id) {
        this.shop_cat_id = shop_cat_id;
    }

    public String getShop_cat_name() {
        return shop_cat_name;
    }

    public void setShop_cat_name(String shop_cat_name) {
        this.shop_cat_name = shop_cat_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
