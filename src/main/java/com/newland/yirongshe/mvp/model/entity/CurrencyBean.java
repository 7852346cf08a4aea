/*
 * Holder with public fields that also serves as an XBanner item, and can nest further CurrencyBean
 * objects in list.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

public class CurrencyBean extends SimpleBannerInfo {

    public String name;
    public String string;
    public String stringClick;
    public int integer;
    public int integerType;
    public int pic;
    public String picPath;
    public List<CurrencyBean> list;

    @Override
    public Object getXBannerUrl() {


        // Returns the integer field boxed as an Integer, not picPath or pic.
        return integer;
    }
}
