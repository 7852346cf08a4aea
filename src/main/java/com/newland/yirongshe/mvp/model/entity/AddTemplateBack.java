package com.newland.yirongshe.mvp.model.entity;

/**
 * Reply of POST/PUT seller/shops/ship-templates: the saved template.
 */
public class AddTemplateBack {
    private int type;

    public int getType() {
        return type;
    }
}
