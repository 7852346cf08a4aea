/*
 * Request body for a freight template: a name, an int type and a list of ItemsBean rows. Each row
 * holds first and continued unit counts with their prices, an area string and an arealist of arec
 * regions. The area string and arealist are separate fields that nothing here keeps in step, so
 * the caller must set both. Only the accessors callers use exist: name, type and area are
 * write-only, and items and arealist are read through getters and filled in place.
 */
package com.newland.yirongshe.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Freight template sent to POST/PUT seller/shops/ship-templates; type 1 = by weight, else by count.
 */
public class shipTemplate {
    private String name;
    private int type;
    /**
     * Starts as an empty list, so getItems never returns null and rows are added to the returned
     * list itself.
     */
    private List<ItemsBean> items = new ArrayList<>();

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * A row: the regions it covers (area = JSON map id -> region) and its prices.
     */
    public static class ItemsBean {
        /**
         * The two unit counts are ints defaulting to 0.
         */
        private int first_company;
        /**
         * The prices start as empty strings, not null, and are kept as text.
         */
        private String first_price = "";
        private int continued_company;
        private String continued_price = "";
        private String area;
        /**
         * Starts empty; getArealist returns the live list, so regions are added through it.
         */
        private List<arec> arealist = new ArrayList<>();

        public int getFirst_company() {
            return first_company;
        }

        public void setFirst_company(int first_company) {
            this.first_company = first_company;
        }

        public String getFirst_price() {
            return first_price;
        }

        public void setFirst_price(String first_price) {
            this.first_price = first_price;
        }

        public int getContinued_company() {
            return continued_company;
        }

        public void setContinued_company(int continued_company) {
            this.continued_company = continued_company;
        }

        public String getContinued_price() {
            return continued_price;
        }

        public void setContinued_price(String continued_price) {
            this.continued_price = continued_price;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public List<arec> getArealist() {
            return arealist;
        }
    }

    /**
     * One region with its id, parent_id, level and local_name, plus a selected_all flag that can
     * only be set.
     */
    public static class arec {
        private int id;
        private int parent_id;
        private int level;
        private String local_name;
        /**
         * false until setSelected_all is called.
         */
        private boolean selected_all;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLocal_name() {
            return local_name;
        }

        public void setLocal_name(String local_name) {
            this.local_name = local_name;
        }

        public void setSelected_all(boolean selected_all) {
            this.selected_all = selected_all;
        }
    }
}
