/*
 * An immutable contact value that can travel between components as a Parcelable, as
 * UserDetailActivity does when it reads one from its "friend" intent extra.
 */
package com.dorrenia.seller.im.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chat contact: id, display name and portrait uri.
 */
public class Friend implements Parcelable {
    private final String userId;
    private final String name;
    private final String portraitUri;

    public Friend(String userId, String name, String portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order id, name, portrait, and createFromParcel reads them back
        // in that same order, so the two methods must change together.
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(portraitUri);
    }

    public static final Creator<Friend> CREATOR = new Creator<Friend>() {
        @Override
        public Friend createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads line up with the three
            // writes above.
            return new Friend(in.readString(), in.readString(), in.readString());
        }

        @Override
        public Friend[] newArray(int size) {
            return new Friend[size];
        }
    };
}
