package com.newland.yirongshe.mvp.model.entity;

/**
 * Reply of POST/PUT seller/shops/ship-templates: the saved template (the app only needs that one came back).
 */
public class AddTemplateBack {
}
