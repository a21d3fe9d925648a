/*
 * Holds one step of a course: its detail id, an int order number, name and note text, the videos
 * for the step, and a boolean flag. The video list starts as an empty ArrayList, so callers can
 * add to it without a null check unless a setter has replaced it with null. Implementing
 * Serializable lets the step be written with its videos, which must be serializable too.
 */
package com.syvolio.main.entity.bean;

import com.syvolio.main.entity.VideoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程步骤：name 计划时长，discription 教学备注，studyMaterialSimpTwoVos 为该步骤的视频；
 * add 为 true 时是尚未保存的新步骤（无 studyProcessDetailId）
 */
public class CourseItemEntity implements Serializable {
    private String studyProcessDetailId;
    private int num;
    private String name;
    private String discription;
    private List<VideoEntity> studyMaterialSimpTwoVos = new ArrayList<>();
    /**
     * Starts false on each new instance; only a caller that sets it makes it true.
     */
    private boolean add;

    public String getStudyProcessDetailId() {
        return studyProcessDetailId;
    }

    public void setStudyProcessDetailId(String studyProcessDetailId) {
        this.studyProcessDetailId = studyProcessDetailId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public List<VideoEntity> getStudyMaterialSimpTwoVos() {
        return studyMaterialSimpTwoVos;
    }

    public void setStudyMaterialSimpTwoVos(List<VideoEntity> studyMaterialSimpTwoVos) {
        this.studyMaterialSimpTwoVos = studyMaterialSimpTwoVos;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    /** 步骤序号 */
    public int getNum() {
        return num;
    }

    /**
     * The number is stored as given. Changing one step's number does not renumber the others, so
     * reordering code must update each step.
     */
    public void setNum(int num) {
        this.num = num;
    }
}
