/*
 * @SerializedName lets Gson map snake_case JSON keys onto these camelCase fields. The two time
 * fields stay untyped Objects.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class CreateCategoryResponse {
    @SerializedName("create_time")
    public Object createTime;
    @SerializedName("member_id")
    public int memberId;

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("last_edit_time")
    public Object lastEditTime;

}
