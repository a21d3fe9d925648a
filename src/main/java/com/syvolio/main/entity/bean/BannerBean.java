/*
 * Holds one banner slide's image, video and int tollType. The three-argument constructor sets
 * every field. The one-argument form passes an empty video and tollType 0, while the no-argument
 * form leaves both strings null.
 */
package com.syvolio.main.entity.bean;

/**
 * 轮播图：图片与可选视频
 */
public class BannerBean {
    private String img;
    private String video;
    private int tollType;

    public BannerBean() {
    }

    public BannerBean(String img, String video, int tollType) {
        this.img = img;
        this.video = video;
        this.tollType = tollType;
    }

    public int getTollType() {
        return tollType;
    }

    public void setTollType(int tollType) {
        this.tollType = tollType;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /** A picture with no video. */
    public BannerBean(String img) {
        // An empty string rather than null, so video.isEmpty() works without a null test for
        // banners built this way.
        this(img, "", 0);
    }
}
