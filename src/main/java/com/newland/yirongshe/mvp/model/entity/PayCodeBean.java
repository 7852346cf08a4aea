/*
 * Maps the reply that carries a pay code: a success flag and message at the top and, in returnMap,
 * the payCode, logNo and money values. Unlike the sibling entities, the fields here are private,
 * so callers read and write them through getter and setter pairs. Field names equal the JSON keys
 * in the header sample.
 */
package com.newland.yirongshe.mvp.model.entity;

/**
 * "message": "操作成功",
 * "success": true,
 * "returnMap": {
 * "payCode": "31002",
 * "logNo": "202012102013086324468",
 * "money": 0
 * },
 * "resultList": null,
 * "totalPage": null,
 * "totalResult": null,
 * "data": null
 */

public class PayCodeBean {
    private String message;
    private boolean success;
    private ReturnMapBean returnMap;
    private Object resultList;
    private Object totalPage;
    private Object totalResult;
    private Object data;

    /**
     * Boolean getter named with the is prefix; it returns false when the key is absent, since a
     * boolean defaults to false.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Null when returnMap is null or missing, so check the result before calling getPayCode or
     * getMoney on it.
     */
    public ReturnMapBean getReturnMap() {
        return returnMap;
    }

    public void setReturnMap(ReturnMapBean returnMap) {
        this.returnMap = returnMap;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getResultList() {
        return resultList;
    }

    public void setResultList(Object resultList) {
        this.resultList = resultList;
    }

    public Object getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(Object totalPage) {
        this.totalPage = totalPage;
    }

    public Object getTotalResult() {
        return totalResult;
    }

    public void setTotalResult(Object totalResult) {
        this.totalResult = totalResult;
    }

    public static class ReturnMapBean {
        /**
         * payCode : 31002
         * logNo : 202012102013086324468
         * money : 0
         */

        private String payCode;
        /**
         * payCode and logNo stay text, so leading zeros and long digit runs survive intact. money
         * is a double, so the sample 0 reads as 0.0.
         */
        private String logNo;
        private double money;

        public String getPayCode() {
            return payCode;
        }

        public void setPayCode(String payCode) {
            this.payCode = payCode;
        }

        public String getLogNo() {
            return logNo;
        }

        public void setLogNo(String logNo) {
            this.logNo = logNo;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
