/*
 * Holds three strings, name, url and ext, with no other logic.
 */
package com.newland.yirongshe.mvp.model.entity;

public class GetDistributionCodeResponse {

    public String name;
    public String url;
    public String ext;
}
