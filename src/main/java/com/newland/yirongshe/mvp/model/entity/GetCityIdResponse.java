/*
 * Response envelope whose payload is the single string in data.
 */
package com.newland.yirongshe.mvp.model.entity;

public class GetCityIdResponse {

    public boolean success;
    public String message;
    public String data;
    public Object resultList;
    public Object returnMap;
}
