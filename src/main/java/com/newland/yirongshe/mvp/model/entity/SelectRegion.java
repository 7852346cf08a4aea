package com.newland.yirongshe.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Regions picked in SelectRegionActivity for the template row idx (-1 = a new row).
 */
public class SelectRegion {
    private int idx;
    private List<EntityRegion> selectData = new ArrayList<>();

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public List<EntityRegion> getSelectData() {
        return selectData;
    }
}
