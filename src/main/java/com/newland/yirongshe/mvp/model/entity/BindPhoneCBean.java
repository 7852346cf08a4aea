package com.newland.yirongshe.mvp.model.entity;

/**
 * Reply of ynsApp/updateUserPhone (no caller reads it).
 */
public class BindPhoneCBean {
}
