/*
 * Serializable holder of five text fields and one Date, each behind a plain getter and setter with
 * no other logic.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.io.Serializable;
import java.util.Date;

public class XiaoxiOneBean implements Serializable {


    private String TITLE;
    /**
     * Starts as "" rather than null, so getSECOND_TITLE returns "" until a setter stores something
     * else, null included.
     */
    private String SECOND_TITLE = "";
    private Date CREAT_TIME;
    private String SCOPE;
    private String CONTENT;
    private String CREATUSER;

    public String getSECOND_TITLE() {
        return SECOND_TITLE;
    }

    public void setSECOND_TITLE(String SECOND_TITLE) {
        this.SECOND_TITLE = SECOND_TITLE;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }


    public String getSCOPE() {
        return SCOPE;
    }

    public void setSCOPE(String SCOPE) {
        this.SCOPE = SCOPE;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes the returned mutable Date
     * also changes this bean.
     */
    public Date getCREAT_TIME() {
        return CREAT_TIME;
    }

    public void setCREAT_TIME(Date CREAT_TIME) {
        this.CREAT_TIME = CREAT_TIME;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getCREATUSER() {
        return CREATUSER;
    }

    public void setCREATUSER(String CREATUSER) {
        this.CREATUSER = CREATUSER;
    }
}
