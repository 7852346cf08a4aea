/*
 * Three-level picker tree: a top entry holds CityBean entries, each holding plain area strings,
 * and the picker shows the top entry's name through getPickerViewText.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/**
 * A province of assets/province.json: {name, city:[{name, area:[...]}]}.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    /**
     * Hands back the stored list itself, so changes made by a caller change this object.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
