package com.newland.yirongshe.mvp.model.entity;

/**
 * One picture tile of the goods gallery; the add tile has isAdd().
 */
public class EntityItemDrag {
    private String picPath = "";
    private boolean add;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
