/*
 * Holds one page of entries: totals for paging, an optional message pair and a list of GongzuoOne
 * rows. Each row is also a picker item, since getPickerViewText hands its NAME to an
 * IPickerViewData picker. The outer type and its rows are Serializable, so a parsed result can be
 * stored or passed on whole.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are private and bound by their own names. The list fills from a key named result, or
 * resultList as in the sample; the setter's parameter name has no effect.
 */
public class GoongzuoBean implements Serializable{

    /**
     * totalPage : 1
     * totalResult : 6
     * resultList : [{"LONGGING_ID":"6","PHOTOS":"","START_TIME":1539926400000,"END_TIME":1539926400000,"WORK_REMARK":"8","CONTENT":"4","NAME":"交流培训","typename":"多集体活动"},{"LONGGING_ID":"5","PHOTOS":"","CONTENT":"3","NAME":"政策宣传","typename":"安全生产"},{"LONGGING_ID":"4","PHOTOS":"","CONTENT":"2","NAME":"化肥管理督导","typename":"生产巡检"},{"LONGGING_ID":"3","PHOTOS":"","NAME":"领取补贴","typename":"资金使用"},{"LONGGING_ID":"2","PHOTOS":"","NAME":"反映问题","typename":"为民服务"},{"LONGGING_ID":"1","PHOTOS":"","NAME":"农机补助","typename":"补贴领取"}]
     */

    private int totalPage;
    /**
     * In the sample totalResult is 6 and the list holds six rows, with totalPage 1; the code does
     * not check that these agree.
     */
    private int totalResult;
    @SerializedName(value = "result", alternate = "resultList")
    private List<GongzuoOne> result;

    /**
     * messageid and message do not appear in the sample, so they stay null unless the reply
     * carries those keys.
     */
    private String messageid;
    private String message;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalResult() {
        return totalResult;
    }

    public void setTotalResult(int totalResult) {
        this.totalResult = totalResult;
    }

    public List<GongzuoOne> getResult() {
        return result;
    }

    public void setResult(List<GongzuoOne> resultList) {
        this.result = resultList;
    }

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * An inner, non-static class: each instance belongs to a GoongzuoBean, so code outside must
     * create one through an outer instance, as in outer.new GongzuoOne().
     */
    public class GongzuoOne implements Serializable, IPickerViewData {
        /**
         * LONGGING_ID : 6
         * PHOTOS :
         * START_TIME : 1539926400000
         * END_TIME : 1539926400000
         * WORK_REMARK : 8
         * CONTENT : 4
         * NAME : 交流培训
         * typename : 多集体活动
         */

        private String LONGGING_ID = "";
        private String CONTENT = "";
        private String PHOTOS = "";
        /**
         * START_TIME and END_TIME are long because values like 1539926400000 exceed the int limit
         * of 2147483647; rows without these keys, like the sample's second to sixth, keep 0.
         */
        private long START_TIME;
        private long END_TIME;

        private String WORK_REMARK = "";
        private String typename = "";
        private String NAME = "";
        /**
         * DICTIONARIES_ID is absent from the sample rows and fills only when a row carries that
         * key.
         */
        private String DICTIONARIES_ID = "";


        public String getLONGGING_ID() {
            return LONGGING_ID;
        }

        public void setLONGGING_ID(String LONGGING_ID) {
            this.LONGGING_ID = LONGGING_ID;
        }

        public String getWORK_REMARK() {
            return WORK_REMARK;
        }

        public void setWORK_REMARK(String WORK_REMARK) {
            this.WORK_REMARK = WORK_REMARK;
        }

        public long getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(long START_TIME) {
            this.START_TIME = START_TIME;
        }

        public long getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(long END_TIME) {
            this.END_TIME = END_TIME;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getDICTIONARIES_ID() {
            return DICTIONARIES_ID;
        }

        public void setDICTIONARIES_ID(String DICTIONARIES_ID) {
            this.DICTIONARIES_ID = DICTIONARIES_ID;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getPHOTOS() {
            return PHOTOS;
        }

        public void setPHOTOS(String PHOTOS) {
            this.PHOTOS = PHOTOS;
        }

        /**
         * Returns NAME as the picker's display text, so the sample's first row shows 交流培训; a null
         * NAME is passed on unchanged.
         */
        @Override
        public String getPickerViewText() {
            return NAME;
        }
    }
}
