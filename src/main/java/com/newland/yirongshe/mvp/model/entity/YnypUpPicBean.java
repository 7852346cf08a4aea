package com.newland.yirongshe.mvp.model.entity;

/**
 * A picture of a local goods: pic is the Base64 JPEG of a new picture (empty once uploaded), picPath its file or URL;
 * offline marks a picPath already on the server (a showcase picture or video).
 */
public class YnypUpPicBean {
    private String pic;
    private String picPath;
    private boolean offline;

    public YnypUpPicBean(String pic, String picPath) {
        this.pic = pic;
        this.picPath = picPath;
    }

    public String getPic() {
        return pic;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }
}
