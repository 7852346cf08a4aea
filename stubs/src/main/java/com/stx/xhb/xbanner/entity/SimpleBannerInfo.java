// Stand-in for XBanner's SimpleBannerInfo (com.stx.xhb.xbanner): the base of a banner item; the item names its picture.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();
}
