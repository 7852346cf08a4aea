package com.newland.yirongshe.mvp.model.webservice;

/**
 * Reply of active(token).
 */
public class AvtiveBean {
}
