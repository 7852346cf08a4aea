/*
 * Holds a template with id, seller_id, name, type and a list of pricing items, each item having
 * first and continued company and price values, an area label and a list of region names. All
 * three classes are Parcelable so a whole template can travel in an Intent or Bundle:
 * TemplateDetail writes its items, each ItemsBean writes its regions, and each RegionsBean writes
 * one name, so parceling walks the tree top-down and unparceling rebuilds it in the same order.
 * With no @SerializedName, the snake_case field names are the JSON keys.
 */
package com.newland.yirongshe.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TemplateDetail implements Parcelable {//运费模板详情


    /**
     * id : 7
     * seller_id : 107
     * name : 放水费10000
     * type : 1
     * items : [{"first_company":1,"first_price":23,"continued_company":1,"continued_price":123,"area":"上海 > 上海市","regions":[{"name":"上海市"}]}]
     */

    private int id;
    private int seller_id;
    private String name;
    private int type;
    private List<ItemsBean> items;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(int seller_id) {
        this.seller_id = seller_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }


    /**
     * 0, because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes int id, int seller_id, String name, int type, then the list; TemplateDetail(Parcel)
     * must read back in exactly this order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.seller_id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        // writeList stores each ItemsBean with its class name followed by that element's own
        // writeToParcel output.
        dest.writeList(this.items);
    }

    /**
     * No-arg constructor for building a template in code or by Gson; fields start at 0 or null.
     */
    public TemplateDetail() {
    }

    protected TemplateDetail(Parcel in) {
        this.id = in.readInt();
        this.seller_id = in.readInt();
        this.name = in.readString();
        this.type = in.readInt();
        // A fresh list is always created before readList fills it, so items is never null after
        // unparceling, even if it was null when written.
        this.items = new ArrayList<ItemsBean>();
        // The ItemsBean class loader lets readList find ItemsBean.CREATOR from the class name
        // written for each element.
        in.readList(this.items, ItemsBean.class.getClassLoader());
    }

    /**
     * Required static field; the framework calls createFromParcel to rebuild a template and
     * newArray to allocate typed arrays.
     */
    public static final Parcelable.Creator<TemplateDetail> CREATOR = new Parcelable.Creator<TemplateDetail>() {
        @Override
        public TemplateDetail createFromParcel(Parcel source) {
            return new TemplateDetail(source);
        }

        @Override
        public TemplateDetail[] newArray(int size) {
            return new TemplateDetail[size];
        }
    };

    /**
     * One pricing row; the four amounts are doubles, so the sample integers 1, 23, 1 and 123 read
     * as 1.0, 23.0, 1.0 and 123.0. area is a single string and regions a separate list, and
     * nothing here keeps the two in step.
     */
    public static class ItemsBean implements Parcelable {
        /**
         * first_company : 1.0
         * first_price : 23.0
         * continued_company : 1.0
         * continued_price : 123.0
         * area : 上海 > 上海市
         * regions : [{"name":"上海市"}]
         */

        private double first_company;
        private double first_price;
        private double continued_company;
        private double continued_price;
        private String area;
        private List<RegionsBean> regions;

        public double getFirst_company() {
            return first_company;
        }

        public void setFirst_company(double first_company) {
            this.first_company = first_company;
        }

        public double getFirst_price() {
            return first_price;
        }

        public void setFirst_price(double first_price) {
            this.first_price = first_price;
        }

        public double getContinued_company() {
            return continued_company;
        }

        public void setContinued_company(double continued_company) {
            this.continued_company = continued_company;
        }

        public double getContinued_price() {
            return continued_price;
        }

        public void setContinued_price(double continued_price) {
            this.continued_price = continued_price;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public List<RegionsBean> getRegions() {
            return regions;
        }

        public void setRegions(List<RegionsBean> regions) {
            this.regions = regions;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Four doubles, the area string and the regions list, in the order ItemsBean(Parcel) reads
         * them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.first_company);
            dest.writeDouble(this.first_price);
            dest.writeDouble(this.continued_company);
            dest.writeDouble(this.continued_price);
            dest.writeString(this.area);
            dest.writeList(this.regions);
        }

        public ItemsBean() {
        }

        protected ItemsBean(Parcel in) {
            this.first_company = in.readDouble();
            this.first_price = in.readDouble();
            this.continued_company = in.readDouble();
            this.continued_price = in.readDouble();
            this.area = in.readString();
            // Same fresh-list rule as in TemplateDetail: regions is non-null after unparceling.
            this.regions = new ArrayList<RegionsBean>();
            in.readList(this.regions, RegionsBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<ItemsBean> CREATOR = new Parcelable.Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel source) {
                return new ItemsBean(source);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };

        /**
         * Holds only a region name; its parcel form is that one string.
         */
        public static class RegionsBean implements Parcelable {
            /**
             * name : 上海市
             */

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
            }

            public RegionsBean() {
            }

            protected RegionsBean(Parcel in) {
                this.name = in.readString();
            }

            public static final Parcelable.Creator<RegionsBean> CREATOR = new Parcelable.Creator<RegionsBean>() {
                @Override
                public RegionsBean createFromParcel(Parcel source) {
                    return new RegionsBean(source);
                }

                @Override
                public RegionsBean[] newArray(int size) {
                    return new RegionsBean[size];
                }
            };
        }
    }
}
