/*
 * Pairs a display name with an integer code for a picker row; getPickerViewText turns a null name
 * into an empty string, so the picker is never handed null.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class SettingOption implements IPickerViewData {

    public String name;
    public int code;

    public SettingOption(String name, int code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public String getPickerViewText() {
        return name == null ? "" : name;
    }
}
