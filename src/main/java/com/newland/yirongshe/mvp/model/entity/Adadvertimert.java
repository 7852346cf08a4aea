/*
 * Serializable holder for one picture entry: two path strings and an int picture resource. Each is
 * a public field that also has a plain getter/setter pair, so the whole entry can pass through
 * Java serialization.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.io.Serializable;

public class Adadvertimert implements Serializable {
    public String PATH;
    public String CHECKPATH;
    public int picResources;

    public String getPATH() {
        return PATH;
    }

    public void setPATH(String PATH) {
        this.PATH = PATH;
    }

    public String getCHECKPATH() {
        return CHECKPATH;
    }

    public void setCHECKPATH(String CHECKPATH) {
        this.CHECKPATH = CHECKPATH;
    }

    public int getPicResources() {
        return picResources;
    }

    public void setPicResources(int picResources) {
        this.picResources = picResources;
    }
}
