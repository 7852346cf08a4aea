/*
 * Holds one courier option with its ids, codes, account name and password, and lets Android pass
 * it between components as a Parcelable. Field names match the sample's keys exactly, since no
 * annotations rename them.
 */
package com.newland.yirongshe.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LgisticsSelectBean implements Parcelable {


    /**
     * is_waybill : 1
     * code : YTO
     * customer_pwd : YOUR_CUSTOMER_PWD
     * customer_name : YOUR_CUSTOMER_NAME
     * logi_id : 12
     * name : 圆通
     * kdcode : 2
     * shop_id : 149
     */

    public int is_waybill;
    public String code;
    public String customer_pwd;
    public String customer_name;
    public int logi_id;
    public String name;
    /**
     * kdcode is a String although the sample shows it as the number 2, so it is held as text.
     */
    public String kdcode;
    public int shop_id;

    public LgisticsSelectBean() {
    }

    /**
     * Reads three ints and five strings in the same order writeToParcel writes them; a Parcel has
     * no field tags, so any reorder or insert must change both methods.
     */
    protected LgisticsSelectBean(Parcel in) {
        is_waybill = in.readInt();
        code = in.readString();
        customer_pwd = in.readString();
        customer_name = in.readString();
        logi_id = in.readInt();
        name = in.readString();
        kdcode = in.readString();
        shop_id = in.readInt();
    }

    public static final Creator<LgisticsSelectBean> CREATOR = new Creator<LgisticsSelectBean>() {
        @Override
        public LgisticsSelectBean createFromParcel(Parcel in) {
            return new LgisticsSelectBean(in);
        }

        @Override
        public LgisticsSelectBean[] newArray(int size) {
            return new LgisticsSelectBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(is_waybill);
        dest.writeString(code);
        dest.writeString(customer_pwd);
        dest.writeString(customer_name);
        dest.writeInt(logi_id);
        dest.writeString(name);
        dest.writeString(kdcode);
        dest.writeInt(shop_id);
    }
}
