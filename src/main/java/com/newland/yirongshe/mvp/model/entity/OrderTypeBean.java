/*
 * Pairs a display text with a type marker; both are set through the constructor.
 */
package com.newland.yirongshe.mvp.model.entity;

public class OrderTypeBean {

    public OrderTypeBean(String titleTxt, String titleType) {
        this.titleTxt = titleTxt;
        this.titleType = titleType;
    }

    //显示文字
    public String titleTxt;
    //标记ID park钱 空字符串
    public String titleType;

}
