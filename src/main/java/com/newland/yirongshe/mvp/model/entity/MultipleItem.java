package com.newland.yirongshe.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a multi-type list: its item type, the grid span it takes and the bean it shows.
 */
public class MultipleItem<T> implements MultiItemEntity {
    private int itemType;
    private int spanSize;
    private T content;

    public MultipleItem(int itemType, int spanSize, T content) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
