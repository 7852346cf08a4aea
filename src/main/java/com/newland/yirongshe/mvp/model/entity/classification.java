/*
 * Three-level tree for a cascading picker: the top class holds ChildrenBeanX nodes, which hold
 * ChildrenBean leaves, and every level implements IPickerViewData by returning its name. The top
 * level exposes only its children and its picker text, while the two lower levels also expose
 * category_id and name through getters.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/**
 * Goods category tree (GET seller/goods/category/seller/children), three levels.
 */
public class classification implements IPickerViewData {
    /**
     * The top level's category_id and name have no getters; name is read only through
     * getPickerViewText.
     */
    private int category_id;
    private String name;
    private List<ChildrenBeanX> children;

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Middle level: a picked entry gives its category_id, and its children feed the third column.
     */
    public static class ChildrenBeanX implements IPickerViewData {
        private int category_id;
        private String name;
        private List<ChildrenBean> children;

        public int getCategory_id() {
            return category_id;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * Leaf level, with no children list of its own.
         */
        public static class ChildrenBean implements IPickerViewData {
            private int category_id;
            private String name;

            public int getCategory_id() {
                return category_id;
            }

            public String getName() {
                return name;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
