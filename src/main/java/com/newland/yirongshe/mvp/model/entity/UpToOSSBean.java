/*
 * Tracks one captured image or video through upload: its local path, storage path, media type,
 * capture tag, and upload and offline flags. It is Parcelable so the record can pass between
 * components, writing and reading its six fields in one fixed order.
 */
package com.newland.yirongshe.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UpToOSSBean implements Parcelable {
    /**
     * 路径  视频类的路径是本地视频路径，UUid
     */
    private String path;
    /**
     * OSS存储种路径  视频类的路径是UUid.MP4
     */
    private String ossPath;
    /**
     * 0：图片；1：视频
     */
    private int type;

    /**
     * CameraUtils.java中的标识
     */
    private int picType;
    /**
     * 是否上传
     */
    private boolean isUp;
    /**
     * 是否是离线 默认否
     */
    private boolean isOffline = false;

    /**
     * isOffline starts false from its initializer; the other fields start at null, 0 or false.
     */
    public UpToOSSBean() {

    }


    /**
     * Reads path, ossPath, type, picType, isUp, isOffline in the order writeToParcel writes them;
     * any byte other than 0 reads back as true.
     */
    protected UpToOSSBean(Parcel in) {
        path = in.readString();
        ossPath = in.readString();
        type = in.readInt();
        picType = in.readInt();
        isUp = in.readByte() != 0;
        isOffline = in.readByte() != 0;
    }

    public static final Creator<UpToOSSBean> CREATOR = new Creator<UpToOSSBean>() {
        @Override
        public UpToOSSBean createFromParcel(Parcel in) {
            return new UpToOSSBean(in);
        }

        @Override
        public UpToOSSBean[] newArray(int size) {
            return new UpToOSSBean[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOssPath() {
        return ossPath;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPicType() {
        return picType;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public boolean isUp() {
        return isUp;
    }

    public void setUp(boolean up) {
        isUp = up;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    /**
     * 0, because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(ossPath);
        dest.writeInt(type);
        dest.writeInt(picType);
        // Each boolean is written as one byte, 1 for true and 0 for false, which the Parcel
        // constructor turns back with != 0.
        dest.writeByte((byte) (isUp ? 1 : 0));
        dest.writeByte((byte) (isOffline ? 1 : 0));
    }
}
