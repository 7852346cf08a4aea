/*
 * Holds an item's title, image link, price and content link, and passes it between components as a
 * Parcelable. Each string is written and read through the ParcelUtils helper from io.rong.common,
 * and CREATOR rebuilds instances through the Parcel constructor.
 */
package com.newland.yirongshe.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class ContentResult implements Parcelable {
    private String title;
    private String imgUrl;
    private String price;
    private String contentUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is title, imgUrl, contentUrl, price, which is not the field order. The
        // Parcel constructor reads in that same sequence; changing only one side would put the
        // wrong string into each field.
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getImgUrl());
        ParcelUtils.writeToParcel(dest, getContentUrl());
        ParcelUtils.writeToParcel(dest, getPrice());
    }

    public ContentResult(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setImgUrl(ParcelUtils.readFromParcel(in));
        setContentUrl(ParcelUtils.readFromParcel(in));
        setPrice(ParcelUtils.readFromParcel(in));
    }

    public ContentResult() {
    }

    /**
     * Android finds this public static field by name when unparceling; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<ContentResult> CREATOR = new Parcelable.Creator<ContentResult>() {
        @Override
        public ContentResult createFromParcel(Parcel source) {
            return new ContentResult(source);
        }

        @Override
        public ContentResult[] newArray(int size) {
            return new ContentResult[size];
        }
    };

    @Override
    public String toString() {
        // Prints all four fields in quotes; a null field shows as the text null.
        return "ContentResult{" +
                "title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", price='" + price + '\'' +
                ", contentUrl='" + contentUrl + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
