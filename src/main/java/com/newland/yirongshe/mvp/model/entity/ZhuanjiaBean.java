/*
 * Reply holder with message text, a messageid and a list of ZhuanjiaOne records, each holding
 * eight String fields behind plain getters and setters. Nothing is parsed or checked, and STATE is
 * the only field with a non-null default.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

public class ZhuanjiaBean {


    private String message;
    private String messageid;
    /**
     * Null until set, so check it before iterating.
     */
    private List<ZhuanjiaOne> result;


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


    public List<ZhuanjiaOne> getResult() {
        return result;
    }

    public void setResult(List<ZhuanjiaOne> result) {
        this.result = result;
    }

    /**
     * An inner, non-static class, so each ZhuanjiaOne is bound to an enclosing ZhuanjiaBean and
     * can only be created through one. Neither class implements Serializable or Parcelable.
     */
    public class ZhuanjiaOne {
        private String NAME;
        private String POSITION;
        private String UNIT;
        private String PHOTO;
        private String PHONE;
        private String id;
        private String SPECIALTY;
        /**
         * Starts as "", so getSTATE returns "" instead of null until setSTATE stores another
         * value, null included.
         */
        private String STATE = "";

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getSPECIALTY() {
            return SPECIALTY;
        }

        public void setSPECIALTY(String SPECIALTY) {
            this.SPECIALTY = SPECIALTY;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getPOSITION() {
            return POSITION;
        }

        public void setPOSITION(String POSITION) {
            this.POSITION = POSITION;
        }

        public String getUNIT() {
            return UNIT;
        }

        public void setUNIT(String UNIT) {
            this.UNIT = UNIT;
        }


        public String getPHOTO() {
            return PHOTO;
        }

        public void setPHOTO(String PHOTO) {
            this.PHOTO = PHOTO;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        /**
         * getId and setId follow the lower-case field id, unlike the upper-case accessors around
         * them.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }


}
