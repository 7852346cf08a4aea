/*
 * Picker item with a display name, a result value and an optional id. setId returns this, so it
 * chains after the constructor.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class CheckType implements IPickerViewData {

    public String name;
    public String id;
    public String result;

    public CheckType(String name, String result) {
        this.name = name;
        this.result = result;
    }

    public CheckType setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getPickerViewText() {
        // Maps a null name to an empty string, so the picker never gets null.
        return name == null ? "" : name;
    }
}
