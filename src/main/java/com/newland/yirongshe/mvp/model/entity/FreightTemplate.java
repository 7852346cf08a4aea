/*
 * Freight template model that is passed between Android components as a Parcelable. A template
 * carries ids, a name, a type and a list of pricing items, and each item carries first and
 * continued amounts plus a list of regions. writeToParcel and the Parcel constructor must handle
 * fields in exactly the same order, for both the template and each item, because a Parcel stores
 * no field names. The selection flag is view state only and is never written to the parcel.
 */
package com.newland.yirongshe.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*运费模板自定义类*/
public class FreightTemplate implements Parcelable{
    /**
     * Transient keeps this out of Java serialization and Gson's default serialization, and
     * writeToParcel skips it, so an unparcelled copy always starts unselected.
     */
    transient boolean isSelect = false;
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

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

    public static class ItemsBean implements Parcelable {

        private double first_company;
        private double first_price;
        private double continued_company;
        private double continued_price;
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

        public List<RegionsBean> getRegions() {
            return regions;
        }

        public void setRegions(List<RegionsBean> regions) {
            this.regions = regions;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is the contract with ItemsBean(Parcel): four doubles, then the region
            // list.
            dest.writeDouble(this.first_company);
            dest.writeDouble(this.first_price);
            dest.writeDouble(this.continued_company);
            dest.writeDouble(this.continued_price);
            // writeList stores each region through Java serialization, so whatever object children
            // holds must also be Serializable, or the write throws.
            dest.writeList(this.regions);

        }

        public ItemsBean() {
        }

        protected ItemsBean(Parcel in) {
            this.first_company = in.readDouble();
            this.first_price = in.readDouble();
            this.continued_company = in.readDouble();
            this.continued_price = in.readDouble();
            // A fresh list is needed because readList appends into the list it is given; a region
            // list written as null comes back empty rather than null.
            this.regions = new ArrayList<>();
            in.readList(this.regions, RegionsBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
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
         * Serializable rather than Parcelable, so it travels inside the item parcel through
         * writeList and readList, using this class's loader.
         */
        public static class RegionsBean implements Serializable {

            private String name;
            private Object children;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getChildren() {
                return children;
            }

            public void setChildren(Object children) {
                this.children = children;
            }
        }
    }


    public FreightTemplate() {
    }

    /**
     * Reads in the same order writeToParcel writes: id, seller_id, name, type, items. Swapping any
     * two would shift every later read.
     */
    protected FreightTemplate(Parcel in) {
        this.id = in.readInt();
        this.seller_id = in.readInt();
        this.name = in.readString();
        this.type = in.readInt();
        this.items = new ArrayList<ItemsBean>();
        // The ItemsBean class loader lets readList rebuild each item through its CREATOR; as with
        // regions, a null items list is read back as an empty list.
        in.readList(this.items, ItemsBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.seller_id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeList(this.items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * creates typed arrays of the requested size.
     */
    public static final Creator<FreightTemplate> CREATOR = new Creator<FreightTemplate>() {
        @Override
        public FreightTemplate createFromParcel(Parcel source) {
            return new FreightTemplate(source);
        }

        @Override
        public FreightTemplate[] newArray(int size) {
            return new FreightTemplate[size];
        }
    };

}
