/*
 * A reply that holds message and messageid next to a result list of City entries, each with
 * xzqy_id, zhen and cun. There are only getters, so every value comes from the reply.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

/**
 * Towns or villages of an area (invokMethod.do?method=getXzqyId).
 */
public class CityBean {
    private String message;
    private String messageid;
    private List<City> result;

    public String getMessage() {
        return message;
    }

    public String getMessageid() {
        return messageid;
    }

    public List<City> getResult() {
        return result;
    }

    public static class City {
        private int xzqy_id;
        private String zhen;
        private String cun;

        public int getXzqy_id() {
            return xzqy_id;
        }

        public String getZhen() {
            return zhen;
        }

        public String getCun() {
            return cun;
        }
    }
}
