package com.syvolio.main.entity.bean;

import com.syvolio.main.entity.VideoEntity;
import java.util.List;

/**
 * 课程步骤：名称、说明与视频素材；isAdd 为真时该行是“添加步骤”按钮
 */
public class CourseItemEntity {
    private String studyProcessDetailId;
    private String name;
    private String discription;
    private List<VideoEntity> studyMaterialSimpTwoVos;
    private boolean isAdd;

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
        return isAdd;
    }

    public void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }
}
