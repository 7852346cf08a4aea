/*
 * Carries four strings, title, subheading, context and video, and lets Android pass them between
 * components as a Parcelable.
 */
package com.newland.yirongshe.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GrabWebBean implements Parcelable {

    public String title;
    public String subheading;
    public String context;
    public String video;

    public GrabWebBean() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them; changing either order without
     * the other shifts values into the wrong fields.
     */
    protected GrabWebBean(Parcel in) {
        title = in.readString();
        subheading = in.readString();
        context = in.readString();
        video = in.readString();
    }

    public static final Creator<GrabWebBean> CREATOR = new Creator<GrabWebBean>() {
        @Override
        public GrabWebBean createFromParcel(Parcel in) {
            return new GrabWebBean(in);
        }

        @Override
        public GrabWebBean[] newArray(int size) {
            return new GrabWebBean[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(subheading);
        parcel.writeString(context);
        parcel.writeString(video);
    }
}
