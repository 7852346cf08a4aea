/*
 * Lets an item report its kind as an int through getItemType.
 */
package com.newland.yirongshe.mvp.model.entity;

public interface MultiItemEntity {
    int getItemType();
}
