/*
 * Holds a success flag, a message and a list of rows. Each row carries dictionaries_id, name and
 * bz next to num, specification, ggIndex, ggTxt and isnull, most of which have setters. One object
 * can therefore hold both the received data and the user's current choice for that row.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/**
 * Test reagents to order (ynsApp/getReagentList); a row also holds the chosen count and pack size.
 */
public class ReagentListBean {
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
     * Implementing IPickerViewData lets a row go straight into an options picker, which shows the
     * text returned by getPickerViewText.
     */
    public static class ResultListBean implements IPickerViewData {
        private String dictionaries_id;
        private String name;
        private String bz;
        /**
         * num is a String while specification is an int, so converting between text input and
         * these values is left to callers.
         */
        private String num;
        private int specification;
        private int ggIndex;
        private String ggTxt;
        /**
         * A boolean, so it is false until setIsnull is called; isIsnull and setIsnull are the
         * accessor names for a field called isnull.
         */
        private boolean isnull;

        public String getDictionaries_id() {
            return dictionaries_id;
        }

        public void setDictionaries_id(String dictionaries_id) {
            this.dictionaries_id = dictionaries_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBz() {
            return bz;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public int getSpecification() {
            return specification;
        }

        public void setSpecification(int specification) {
            this.specification = specification;
        }

        public int getGgIndex() {
            return ggIndex;
        }

        public void setGgIndex(int ggIndex) {
            this.ggIndex = ggIndex;
        }

        public void setGgTxt(String ggTxt) {
            this.ggTxt = ggTxt;
        }

        public boolean isIsnull() {
            return isnull;
        }

        public void setIsnull(boolean isnull) {
            this.isnull = isnull;
        }

        /**
         * Returns name, so a row whose name was never set gives null as its label.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
