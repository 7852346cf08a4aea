/*
 * Maps a list of products shown in a picker. Each ResultBean holds a variety code and a name,
 * optionally an information_id and money, and supplies its name as the picker row text.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductVo {

    /**
     * resultList : [{"ncp_varieties":"4","name":"红美人"},{"ncp_varieties":"5","name":"黄皮"},{"ncp_varieties":"2","name":"沙田柚"},{"ncp_varieties":"3","name":"砂糖橘"},{"ncp_varieties":"11","name":"马铃薯"},{"ncp_varieties":"6","name":"桂味"},{"ncp_varieties":"7","name":"糯米糍"},{"ncp_varieties":"9","name":"荔枝"},{"ncp_varieties":"10","name":"陈村花卉"},{"ncp_varieties":"13","name":"卷心菜"},{"ncp_varieties":"14","name":"生菜"},{"ncp_varieties":"15","name":"香芋"},{"ncp_varieties":"16","name":"水稻"},{"ncp_varieties":"17","name":"测试18"}]
     * message : 成功
     * success : true
     */

    public String message;
    public boolean success;
    public List<ResultBean> resultList;

    public static class ResultBean implements IPickerViewData {


        /**
         * ncp_varieties : 4
         * name : 红美人
         */

        @SerializedName("information_id")
        public String informationId;
        /**
         * Not present in the sample reply; when absent, money stays 0.0 and informationId stays
         * null.
         */
        @SerializedName("money")
        public double money;
        @SerializedName("ncp_varieties")
        public String ncpVarieties;
        @SerializedName("name")
        public String name;

        @Override
        public String getPickerViewText() {
            // Returns an empty string instead of null when name is missing, so every row still has
            // text; an entry named 黄皮 shows 黄皮.
            return name == null ? "" : name;
        }
    }
}
