/*
 * Holds one shop_cat record: its own id, parent id, shop id, name, disable value, sort value and
 * cat_path string. Each field is private behind a getter/setter pair that stores the value with no
 * checks. The int fields read 0 and the strings read null until set, so an unset parent id cannot
 * be told apart from a stored 0.
 */
package com.newland.yirongshe.mvp.model.entity;

public class EntityAddGrouping {

    private int shop_cat_id;
    private int shop_cat_pid;
    private int shop_id;
    private String shop_cat_name;
    /**
     * Stored as an int rather than a boolean, so the setter accepts any integer value, not just
     * two states.
     */
    private int disable;
    private int sort;
    private String cat_path;

    public int getShop_cat_id() {
        return shop_cat_id;
    }

    public void setShop_cat_id(int shop_cat_id) {
        this.shop_cat_id = shop_cat_id;
    }

    public int getShop_cat_pid() {
        return shop_cat_pid;
    }

    public void setShop_cat_pid(int shop_cat_pid) {
        this.shop_cat_pid = shop_cat_pid;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_cat_name() {
        return shop_cat_name;
    }

    public void setShop_cat_name(String shop_cat_name) {
        this.shop_cat_name = shop_cat_name;
    }

    public int getDisable() {
        return disable;
    }

    public void setDisable(int disable) {
        this.disable = disable;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getCat_path() {
        return cat_path;
    }

    public void setCat_path(String cat_path) {
        this.cat_path = cat_path;
    }
}
