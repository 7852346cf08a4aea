package com.newland.yirongshe.mvp.model.entity;

/**
 * A banner page of the publicity screen: a video or a picture.
 */
public class XuanChuanBannerBean {
    private String video;
    private String pic;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
