package com.newland.yirongshe.mvp.model.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Maps a reply with a phrases object and a categories list. Each category entry doubles as an
 * expandable group item holding ShortWordItem children in a BaseRecyclerViewAdapterHelper list.
 */
public class QueryCategories {


    @SerializedName("phrases")
    public PhrasesBean phrases;
    @SerializedName("categories")
    public List<CategoriesBean> categories;

    public static class PhrasesBean {
        /**
         * 1 : 收到,若物流有单号,可联系物流处理,若无单号,可申请快递单号,方便您查看快递信息
         * 2 : 主动联系买家,若无需求,让顾客再次拍下重新发货
         * 3 : 收到,伸缩工可联系情景疼爱方计划知道货物情况
         * 4 : 收到,可以联系物留处仍,若找不回物品，可申请理赔
         * 5 : 欢迎再次选购本店物品，感谢您的支持。
         * 6 : 主动联系买家,如若合适,给予修复或者换货
         * 7 : 主动联系买家,如若合适,给予赔偿
         * 8 : 主动联系买家,了解详情,如若合适,给予赔偿
         */


    }

    public static class CategoriesBean extends AbstractExpandableItem<ShortWordItem> implements MultiItemEntity {
        /**
         * id : 2
         * member_id : 1
         * name : 物流问题
         * create_time : 1607415800
         * last_edit_time : 0
         */

        @SerializedName("id")
        public int id;
        @SerializedName("member_id")
        public int memberId;
        @SerializedName("name")
        public String name;
        /**
         * Kept as text; Gson turns the numeric sample 1607415800 into that digit string.
         */
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("last_edit_time")
        public String lastEditTime;


        /**
         * Every category reports item type 0 and level 0, so the adapter treats each one as a
         * top-level group of a single view type.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }


    }
}
