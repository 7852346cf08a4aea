/*
 * A region whose id, parent_id, level and local_name can only be read through getters, so they
 * come from the reply. select starts false and is the one field the app can change.
 */
package com.newland.yirongshe.mvp.model.entity;

/**
 * Region of GET regions/depth/3, to pick for a freight template.
 */
public class EntityRegion {
    private int id;
    private int parent_id;
    private int level;
    private String local_name;
    private boolean select;

    public int getId() {
        return id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public int getLevel() {
        return level;
    }

    public String getLocal_name() {
        return local_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
