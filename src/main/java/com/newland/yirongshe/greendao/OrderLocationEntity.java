/*
 * Carries one delivery address both as a database row, through OrderLocationEntityDao, and as a
 * Parcelable; id is the auto-assigned key, null until the row is inserted, and the other six
 * fields are strings that may each be null.
 */
package com.newland.yirongshe.greendao;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A delivery address of a user for label and reagent orders; back "1" marks the one last chosen.
 */
@Entity
public class OrderLocationEntity implements Parcelable {
    @Id(autoincrement = true)
    private Long id;
    private String userid;
    private String name;
    private String phone;
    private String des;
    private String doorPlate;
    private String back;

    /**
     * All-argument constructor used by OrderLocationEntityDao.readEntity; its parameter order
     * follows the table's columns.
     */
    public OrderLocationEntity(Long id, String userid, String name, String phone, String des,
            String doorPlate, String back) {
        this.id = id;
        this.userid = userid;
        this.name = name;
        this.phone = phone;
        this.des = des;
        this.doorPlate = doorPlate;
        this.back = back;
    }

    public OrderLocationEntity() {
    }

    /**
     * Reads id, userid, name, phone, des, doorPlate and back in the same order writeToParcel
     * writes them; the two must stay in step or values land in the wrong fields.
     */
    protected OrderLocationEntity(Parcel in) {
        // readValue returns null for an id that was null when written.
        id = (Long) in.readValue(Long.class.getClassLoader());
        userid = in.readString();
        name = in.readString();
        phone = in.readString();
        des = in.readString();
        doorPlate = in.readString();
        back = in.readString();
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserid() {
        return this.userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDes() {
        return this.des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDoorPlate() {
        return this.doorPlate;
    }

    public void setDoorPlate(String doorPlate) {
        this.doorPlate = doorPlate;
    }

    public String getBack() {
        return this.back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the id so a null key survives the round trip; the strings may be
        // null too, as writeString accepts null.
        dest.writeValue(id);
        dest.writeString(userid);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(des);
        dest.writeString(doorPlate);
        dest.writeString(back);
    }

    /**
     * Rebuilds entities and arrays of them from a Parcel through the protected constructor.
     */
    public static final Creator<OrderLocationEntity> CREATOR = new Creator<OrderLocationEntity>() {
        @Override
        public OrderLocationEntity createFromParcel(Parcel in) {
            return new OrderLocationEntity(in);
        }

        @Override
        public OrderLocationEntity[] newArray(int size) {
            return new OrderLocationEntity[size];
        }
    };
}
