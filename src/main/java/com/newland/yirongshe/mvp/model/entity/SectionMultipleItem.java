/*
 * Entry for the library's sectioned multi-type adapter: either a header row carrying a title and a
 * more flag, or a content row tagged TEXT, IMG or IMG_TEXT and holding a value of type T.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class SectionMultipleItem<T> extends SectionMultiEntity<T> implements MultiItemEntity {
    public static final int TEXT = 1;
    public static final int IMG = 2;
    public static final int IMG_TEXT = 3;
    private int itemType;
    private T content;
    private boolean isMore;

    /**
     * 分组标题项
     */
    public SectionMultipleItem(boolean isHeader, String header, boolean more) {
        // Header rows never set itemType, so getItemType returns 0 for them, a value outside the
        // three content constants.
        super(isHeader, header);
        this.isMore = more;
        this.content = content;
    }

    public SectionMultipleItem(int itemType, T content) {
        super(content);
        this.content = content;
        this.itemType = itemType;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public T getContent() {
        return content;
    }

    /**
     * Replaces the value that getContent returns, whatever type T is.
     */
    public void setVideo(T content) {
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
