/*
 * Holds only success, a string code and msg; no field for product data is declared here.
 */
package com.newland.yirongshe.mvp.model.webservice;

/**
 * Reply of getEnterpriseProductList.
 */
public class ProductBean {
    private boolean success;
    private String code;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
