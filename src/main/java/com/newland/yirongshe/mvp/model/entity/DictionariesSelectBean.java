/*
 * Reply of the crop dictionary: success and message report the outcome, and resultList holds the
 * kinds, each with its crops in listSon. Both levels implement IPickerViewData from the pickerview
 * library, which asks each item for getPickerViewText, so a kind and a crop both show their name
 * as a picker item.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/**
 * Crop dictionary (ynsApp/getCropList): crop kinds, each with its crops.
 */
public class DictionariesSelectBean {
    private boolean success;
    private String message;
    private List<ResultListBean> resultList;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    /**
     * Only listSon and the picker text can be read. name has no getter of its own, so it reaches
     * callers only through getPickerViewText.
     */
    public static class ResultListBean implements IPickerViewData {
        private String name;
        private List<ListSonBean> listSon;

        public List<ListSonBean> getListSon() {
            return listSon;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * Unlike the outer levels, every field here has a setter, so a crop entry can also be
         * built or filled in code and not only from a reply. Its picker text is the same name that
         * getName returns.
         */
        public static class ListSonBean implements IPickerViewData {
            private String dictionaries_id;
            private String nhxxbcrop_id;
            private String name;
            private String weight;
            private String planting_area;

            public String getDictionaries_id() {
                return dictionaries_id;
            }

            public void setDictionaries_id(String dictionaries_id) {
                this.dictionaries_id = dictionaries_id;
            }

            public String getNhxxbcrop_id() {
                return nhxxbcrop_id;
            }

            public void setNhxxbcrop_id(String nhxxbcrop_id) {
                this.nhxxbcrop_id = nhxxbcrop_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getPlanting_area() {
                return planting_area;
            }

            public void setPlanting_area(String planting_area) {
                this.planting_area = planting_area;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
