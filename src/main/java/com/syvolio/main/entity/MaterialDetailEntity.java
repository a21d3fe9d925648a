/*
 * Groups one titled section of material detail: an int type alongside two lists, one of videos and
 * one of teaching-plan entries. The class does not tie the type to either list. Both lists stay
 * null until set, and the setters keep the caller's list reference rather than a copy.
 */
package com.syvolio.main.entity;

import java.util.List;

/**
 * 素材详情页的一组内容：type 1 为视频（videoEntities），2 为教案素材（teachingPlanDetailEntities）
 */
public class MaterialDetailEntity {
    /**
     * An unset type reads as 0.
     */
    private int type;
    private String title;
    private List<VideoEntity> videoEntities;
    private List<TeachingPlanDetailEntity> teachingPlanDetailEntities;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<VideoEntity> getVideoEntities() {
        return videoEntities;
    }

    public void setVideoEntities(List<VideoEntity> videoEntities) {
        this.videoEntities = videoEntities;
    }

    public List<TeachingPlanDetailEntity> getTeachingPlanDetailEntities() {
        return teachingPlanDetailEntities;
    }

    public void setTeachingPlanDetailEntities(List<TeachingPlanDetailEntity> teachingPlanDetailEntities) {
        this.teachingPlanDetailEntities = teachingPlanDetailEntities;
    }
}
