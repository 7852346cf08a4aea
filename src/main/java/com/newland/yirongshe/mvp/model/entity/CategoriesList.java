/*
 * Holds one spec entry with its list of selectable values and moves both between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order (id, name, value list), and Android uses the CREATOR field to rebuild instances.
 * The value list is written with writeList and read back with ValueListBean's class loader, and
 * each element parcels itself through its own CREATOR. Selection flags on both types are never
 * written to the parcel.
 */
package com.newland.yirongshe.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CategoriesList implements Parcelable {

    /**
     * transient keeps it out of Java serialization. It is also not parceled, so every copy rebuilt
     * from a Parcel starts with isSelect false.
     */
    transient boolean isSelect = false;
    private int spec_id;
    private String spec_name;
    private ArrayList<ValueListBean> value_list;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public ArrayList<ValueListBean> getValue_list() {
        return value_list;
    }

    public void setValue_list(ArrayList<ValueListBean> value_list) {
        this.value_list = value_list;
    }

    public CategoriesList() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores values by position, so this order (int, string, list) must match the
        // constructor's reads exactly. Adding a field means changing both places.
        dest.writeInt(this.spec_id);
        dest.writeString(this.spec_name);
        dest.writeList(this.value_list);
    }

    protected CategoriesList(Parcel in) {
        this.spec_id = in.readInt();
        this.spec_name = in.readString();
        // A fresh list is needed because readList appends into the list it is given. The
        // ValueListBean class loader lets Parcel find ValueListBean.CREATOR for each element.
        this.value_list = new ArrayList<ValueListBean>();
        in.readList(this.value_list, ValueListBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to rebuild CategoriesList objects;
     * newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<CategoriesList> CREATOR = new Parcelable.Creator<CategoriesList>() {
        @Override
        public CategoriesList createFromParcel(Parcel source) {
            return new CategoriesList(source);
        }

        @Override
        public CategoriesList[] newArray(int size) {
            return new CategoriesList[size];
        }
    };

    public static class ValueListBean implements Parcelable {
        /**
         * Not transient, unlike the outer isSelect, yet writeToParcel skips it too, so a parceled
         * copy still loses it.
         */
        boolean isSelect = false;

        private int spec_id;
        private String spec_value;
        private int seller_id;
        private String spec_name;
        private int spec_value_id;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(int spec_id) {
            this.spec_id = spec_id;
        }

        public String getSpec_value() {
            return spec_value;
        }

        public void setSpec_value(String spec_value) {
            this.spec_value = spec_value;
        }

        public int getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(int seller_id) {
            this.seller_id = seller_id;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public int getSpec_value_id() {
            return spec_value_id;
        }

        public void setSpec_value_id(int spec_value_id) {
            this.spec_value_id = spec_value_id;
        }

        public ValueListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes five values as int, string, int, string, int, and the Parcel constructor
            // below reads them back in exactly this order.
            dest.writeInt(this.spec_id);
            dest.writeString(this.spec_value);
            dest.writeInt(this.seller_id);
            dest.writeString(this.spec_name);
            dest.writeInt(this.spec_value_id);
        }

        protected ValueListBean(Parcel in) {
            this.spec_id = in.readInt();
            this.spec_value = in.readString();
            this.seller_id = in.readInt();
            this.spec_name = in.readString();
            this.spec_value_id = in.readInt();
        }

        public static final Parcelable.Creator<ValueListBean> CREATOR = new Parcelable.Creator<ValueListBean>() {
            @Override
            public ValueListBean createFromParcel(Parcel source) {
                return new ValueListBean(source);
            }

            @Override
            public ValueListBean[] newArray(int size) {
                return new ValueListBean[size];
            }
        };
    }
}
