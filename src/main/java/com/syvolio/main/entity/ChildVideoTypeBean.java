package com.syvolio.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A tag (type) of the children's and teaching videos: its title and album picture, and, where the
 * server sends them, the study materials shown as its banners.
 */
public class ChildVideoTypeBean implements Serializable {
    private String id;
    private String title;
    private String img;
    private List<VideoEntity> studyMaterials;
    private String flowerNum;

    public String getFlowerNum() {
        return flowerNum;
    }

    public void setFlowerNum(String flowerNum) {
        this.flowerNum = flowerNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<VideoEntity> getStudyMaterials() {
        return studyMaterials;
    }

    public void setStudyMaterials(List<VideoEntity> studyMaterials) {
        this.studyMaterials = studyMaterials;
    }
}
