package com.newland.yirongshe.mvp.model.entity;

import java.util.List;

/**
 * Expand an item to reveal multiple sub items
 */
public interface IExpandable<T> {

    int getLevel();

    boolean isExpanded();

    void setExpanded(boolean expanded);

    /**
     * These are the items revealed when this item is expanded.
     */
    List<T> getSubItems();
}
