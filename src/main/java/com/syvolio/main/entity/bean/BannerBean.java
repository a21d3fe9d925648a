package com.syvolio.main.entity.bean;

/**
 * 轮播图：图片与可选视频
 */
public class BannerBean {
    private String img;
    private String video;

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
}
