package com.newland.yirongshe.mvp.model.entity;

/**
 * The goods description written in ProduckDesActivity.
 */
public class ProduckDes {
    private String des = "";

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
