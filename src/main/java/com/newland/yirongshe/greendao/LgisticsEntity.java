/*
 * Carries one logistics company both as a database row, through LgisticsEntityDao, and as a
 * Parcelable that can be written to and rebuilt from a Parcel; id is the auto-assigned key, null
 * until the row is inserted.
 */
package com.newland.yirongshe.greendao;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A logistics company of the shop (GET seller/shops/logi-companies), kept locally. logiId is
 * unique, so storing the list again replaces the rows instead of adding them twice.
 */
@Entity
public class LgisticsEntity implements Parcelable {
    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String logiId;
    private String name;
    private String shopId;

    /**
     * All-argument constructor used by LgisticsEntityDao.readEntity, with parameters in column
     * order.
     */
    public LgisticsEntity(Long id, String logiId, String name, String shopId) {
        this.id = id;
        this.logiId = logiId;
        this.name = name;
        this.shopId = shopId;
    }

    public LgisticsEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts each value into the wrong field.
     */
    protected LgisticsEntity(Parcel in) {
        // readValue restores a null id as null, which readLong could not represent.
        id = (Long) in.readValue(Long.class.getClassLoader());
        logiId = in.readString();
        name = in.readString();
        shopId = in.readString();
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLogiId() {
        return this.logiId;
    }

    public void setLogiId(String logiId) {
        this.logiId = logiId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopId() {
        return this.shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(logiId);
        dest.writeString(name);
        dest.writeString(shopId);
    }

    /**
     * Used by the Parcelable mechanism to rebuild single entities and arrays of them from a
     * Parcel.
     */
    public static final Creator<LgisticsEntity> CREATOR = new Creator<LgisticsEntity>() {
        @Override
        public LgisticsEntity createFromParcel(Parcel in) {
            return new LgisticsEntity(in);
        }

        @Override
        public LgisticsEntity[] newArray(int size) {
            return new LgisticsEntity[size];
        }
    };
}
