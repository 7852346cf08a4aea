// Stand-in for RongCloud IMLib's io.rong.common.ParcelUtils (null-safe String parcel helpers).
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {
    private static final int EXIST = 1;
    private static final int NOT_EXIST = 0;

    /**
     * Only Strings here; RongCloud's ParcelUtils also handles numbers, lists and parcelables.
     */
    public static void writeToParcel(Parcel out, String value) {
        if (value != null) {
            out.writeInt(EXIST);
            out.writeString(value);
        } else {
            out.writeInt(NOT_EXIST);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readString() : null;
    }
}
