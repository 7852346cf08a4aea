/*
 * Gson-mapped version info: the Android version code, name and download URL, plus the android and
 * ios strings, all kept as text.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class GetAppVersionResponse {

    @SerializedName("android")
    public String android;
    /**
     * The code is a String, so comparing it with an installed int version code requires parsing it
     * first.
     */
    @SerializedName("android_version_code")
    public String androidVersionCode;
    @SerializedName("android_version_name")
    public String androidVersionName;
    @SerializedName("android_download_url")
    public String androidDownloadUrl;
    @SerializedName("ios")
    public String ios;

    /**
     * Null fields print as the text null inside quotes, for example android='null'.
     */
    @Override
    public String toString() {
        return "GetAppVersionResponse{" +
                "android='" + android + '\'' +
                ", androidVersionCode='" + androidVersionCode + '\'' +
                ", androidVersionName='" + androidVersionName + '\'' +
                ", androidDownloadUrl='" + androidDownloadUrl + '\'' +
                ", ios='" + ios + '\'' +
                '}';
    }
}
