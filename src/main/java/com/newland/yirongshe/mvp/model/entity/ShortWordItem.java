/*
 * One saved phrase with its id, category, member and timestamps, usable as a row of the library's
 * multi-type adapter.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class ShortWordItem implements MultiItemEntity {
    /**
     * create_time : 1541415466
     * last_edit_time : 0
     * member_id : 1
     * phrase : test
     * id : 7
     * category_id : 1
     */

    @SerializedName("create_time")
    public String createTime;
    /**
     * Like create_time, this numeric key is held as a String, so the sample 0 is read as "0".
     */
    @SerializedName("last_edit_time")
    public String lastEditTime;
    @SerializedName("member_id")
    public int memberId;
    @SerializedName("phrase")
    public String phrase;
    @SerializedName("id")
    public int id;
    @SerializedName("category_id")
    public int categoryId;

    /**
     * Always 1, so every phrase uses the same view type.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
