/*
 * Holds a message, a messageid and a list of ResultBean goods rows. Each row is made only of
 * strings, distance and price included, so any numeric use needs parsing by the caller. ResultBean
 * is Serializable, so a single row can be handed on whole.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of local goods near the user (invokMethod.do?method=listGoods).
 */
public class YnypSpBean {
    private String message;
    private String messageid;
    private List<ResultBean> result;

    public String getMessage() {
        return message;
    }

    public String getMessageid() {
        return messageid;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String goodsname;
        private String ynsname;
        private String distance;
        private String price;
        private String specification;
        private String typename;
        private String description;
        /**
         * All pictures of a row share this one string; this class defines no split into separate
         * entries.
         */
        private String pics;
        /**
         * A single string; the row has no separate coordinate fields.
         */
        private String location;
        private String phone;

        public String getGoodsname() {
            return goodsname;
        }

        public String getYnsname() {
            return ynsname;
        }

        public String getDistance() {
            return distance;
        }

        public String getPrice() {
            return price;
        }

        public String getSpecification() {
            return specification;
        }

        public String getTypename() {
            return typename;
        }

        public String getDescription() {
            return description;
        }

        public String getPics() {
            return pics;
        }

        public String getLocation() {
            return location;
        }

        public String getPhone() {
            return phone;
        }
    }
}
