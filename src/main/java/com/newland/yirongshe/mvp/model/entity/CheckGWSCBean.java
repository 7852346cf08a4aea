package com.newland.yirongshe.mvp.model.entity;

/**
 * Reply of ynsApp/getUserEncrypt (no caller reads it).
 */
public class CheckGWSCBean {
}
