/*
 * Holds one image-or-video entry: an image string, a video flag, an isAdd flag and an optional
 * resUrl.
 */
package com.syvolio.main.entity.bean;

public class ImageItemBean {

    private boolean isVideo;

    private String img;

    private boolean isAdd;

    private String resUrl;

    /**
     * Each constructor sets a different subset of the fields and leaves the rest at defaults. For
     * example, new ImageItemBean(true, "a.jpg") leaves isAdd false and resUrl null.
     */
    public ImageItemBean(boolean isVideo, boolean isAdd, String img) {
        this.isVideo = isVideo;
        this.isAdd = isAdd;
        this.img = img;
    }

    public ImageItemBean(boolean isVideo, String img) {
        this.isVideo = isVideo;
        this.img = img;
    }

    public ImageItemBean(boolean isVideo, String img, String resUrl) {
        this.isVideo = isVideo;
        this.img = img;
        this.resUrl = resUrl;
    }

    /**
     * The is/set pairs use the JavaBean boolean convention, so the properties are named "video"
     * and "add".
     */
    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }
}
