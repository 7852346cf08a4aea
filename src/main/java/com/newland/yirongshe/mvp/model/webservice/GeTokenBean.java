/*
 * Holds a success flag, a string code, a msg and a DataBean that carries a token string and an int
 * entId.
 */
package com.newland.yirongshe.mvp.model.webservice;

/**
 * Reply of getToken(eqId): code "1006" = the device is not bound.
 */
public class GeTokenBean {
    private boolean success;
    /**
     * code is text, so compare it with equals rather than ==.
     */
    private String code;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        /**
         * An int, so 0 when never set.
         */
        private int entId;

        public String getToken() {
            return token;
        }

        public int getEntId() {
            return entId;
        }
    }
}
