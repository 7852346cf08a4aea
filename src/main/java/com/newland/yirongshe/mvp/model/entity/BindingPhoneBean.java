/*
 * Response holder with the same field names as BindingNumRespone, but with private fields behind
 * getter/setter pairs and data typed as Object instead of String. Only success and message have
 * concrete types. The other five fields accept any value, so callers must check and cast what they
 * read back.
 */
package com.newland.yirongshe.mvp.model.entity;

public class BindingPhoneBean {

    /**
     * Primitive, so it reads false when never set.
     */
    private boolean success;
    private String message;
    private Object returnMap;
    private Object data;
    private Object resultList;
    private Object totalPage;
    private Object totalResult;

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

    public Object getReturnMap() {
        return returnMap;
    }

    public void setReturnMap(Object returnMap) {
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
}
