/*
 * Holds four strings read through getters: version, version_name, DESCRIPTION and adress; no
 * setters exist, so each stays null until filled by reflection.
 */
package com.newland.yirongshe.mvp.model.entity;

/**
 * Latest app version (ynsApp/asklatestversion).
 */
public class GetVersionResponse {
    private String version;
    private String version_name;
    private String DESCRIPTION;
    private String adress;

    public String getVersion() {
        return version;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getAdress() {
        return adress;
    }
}
