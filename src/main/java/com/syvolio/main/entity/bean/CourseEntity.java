/*
 * Describes one course: ids, name, description, image, an int type and count, its steps, the
 * teaching plans it belongs to, and two client booleans. Three id fields sit side by side: id,
 * studyProcessId and studyMenuProcessId. None is derived from another, so code sending a request
 * must pick the right one. Implementing Serializable lets it be written whole by Java
 * serialization, which needs the step and plan objects to be serializable too.
 */
package com.syvolio.main.entity.bean;

import com.syvolio.main.entity.TeachingPlanDetailEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 课程：type 2 为免费课程；studyProcessDetailVos 为课程步骤，studyMenuSimpListVos 为所属教案；
 * showBelongToTeachingPlan（列表展开所属教案）与 newSelect（本次新选中）只在客户端使用
 */
public class CourseEntity implements Serializable {
    private String id;
    private String studyProcessId;
    /** The course's entry in a teaching plan (what removing or sorting it there sends). */
    private String studyMenuProcessId;
    private String name;
    private String discription;
    private String img;
    /**
     * An int code; an omitted value reads 0.
     */
    private int type;
    private int num;
    /**
     * The steps are kept in the order they are set. This list may be null, unlike
     * CourseItemEntity's own video list, which starts empty.
     */
    private List<CourseItemEntity> studyProcessDetailVos;
    private List<TeachingPlanDetailEntity> studyMenuSimpListVos;
    /**
     * Both flags start false on each new instance, so a course rebuilt from a fresh reply loses
     * any earlier expand or selection state.
     */
    private boolean showBelongToTeachingPlan;
    private boolean newSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStudyProcessId() {
        return studyProcessId;
    }

    public void setStudyProcessId(String studyProcessId) {
        this.studyProcessId = studyProcessId;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<CourseItemEntity> getStudyProcessDetailVos() {
        return studyProcessDetailVos;
    }

    public void setStudyProcessDetailVos(List<CourseItemEntity> studyProcessDetailVos) {
        this.studyProcessDetailVos = studyProcessDetailVos;
    }

    public List<TeachingPlanDetailEntity> getStudyMenuSimpListVos() {
        return studyMenuSimpListVos;
    }

    public void setStudyMenuSimpListVos(List<TeachingPlanDetailEntity> studyMenuSimpListVos) {
        this.studyMenuSimpListVos = studyMenuSimpListVos;
    }

    public boolean isShowBelongToTeachingPlan() {
        return showBelongToTeachingPlan;
    }

    public void setShowBelongToTeachingPlan(boolean showBelongToTeachingPlan) {
        this.showBelongToTeachingPlan = showBelongToTeachingPlan;
    }

    public boolean isNewSelect() {
        return newSelect;
    }

    public void setNewSelect(boolean newSelect) {
        this.newSelect = newSelect;
    }

    public String getStudyMenuProcessId() {
        return studyMenuProcessId;
    }

    public void setStudyMenuProcessId(String studyMenuProcessId) {
        this.studyMenuProcessId = studyMenuProcessId;
    }
}
