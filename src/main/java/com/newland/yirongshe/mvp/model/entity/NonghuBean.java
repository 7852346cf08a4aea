/*
 * Holds a message, a messageid, a page count and a list of NohuOne entries. Each NohuOne carries
 * owner fields and a nested list of Nohucy entries with contact and bank fields. Only the two
 * nested classes implement Serializable, so an entry, with its members, can be written through
 * Java serialization, while the outer class cannot.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Farmer households (户) and their members (invokMethod.do?method=queryNhxxHome and the other 农户 methods).
 */
public class NonghuBean {
    private String message;
    private String messageid;
    /**
     * An int, so it reads 0 when never set.
     */
    private int totalPage;
    private List<NohuOne> result;

    public String getMessage() {
        return message;
    }

    public String getMessageid() {
        return messageid;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<NohuOne> getResult() {
        return result;
    }

    /**
     * Serializing a NohuOne also writes nhxxbsonList, so every Nohucy in it must be serializable
     * too, which it is. No serialVersionUID is declared, so the JVM derives one from the class
     * shape and any field change breaks reading data written before.
     */
    public static class NohuOne implements Serializable {
        private String nhxxbparentid;
        private String ownername;
        private String ownerid;
        private String sex;
        private String area;
        private String plant_name;
        /**
         * The getter returns this list itself, not a copy.
         */
        private List<Nohucy> nhxxbsonList;

        public String getNhxxbparentid() {
            return nhxxbparentid;
        }

        public String getOwnername() {
            return ownername;
        }

        public String getOwnerid() {
            return ownerid;
        }

        public String getSex() {
            return sex;
        }

        public String getArea() {
            return area;
        }

        public String getPlant_name() {
            return plant_name;
        }

        public List<Nohucy> getNhxxbsonList() {
            return nhxxbsonList;
        }
    }

    /**
     * Same serialization rule as NohuOne: without a declared serialVersionUID, adding or removing
     * fields changes the derived one.
     */
    public static class Nohucy implements Serializable {
        private String phone;
        private String card_name;
        private String bank;
        private String bank_num;
        private String current_place;
        private String card_place;

        public String getPhone() {
            return phone;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getBank() {
            return bank;
        }

        public String getBank_num() {
            return bank_num;
        }

        public String getCurrent_place() {
            return current_place;
        }

        public String getCard_place() {
            return card_place;
        }
    }
}
