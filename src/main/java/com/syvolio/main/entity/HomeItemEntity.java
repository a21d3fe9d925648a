/*
 * Describes one section of a home-screen list: a title, a type code from HomeListItemType, and the
 * data lists for that section. HomeEntity creates these and fills only the list it chooses for
 * each section, so the other lists stay null. The type code does not alone tell which list is set:
 * in HomeEntity the operationStudy type comes with cityTennisStudySearchVos in one builder and
 * with planAndMaterials in the other.
 */
package com.syvolio.main.entity;

import com.syvolio.main.entity.bean.CourseEntity;
import com.syvolio.main.entity.bean.ProductBean;
import com.syvolio.main.entity.bean.RecruitBean;

import java.util.List;

/**
 * 首页item实体类
 */

public class HomeItemEntity {

    /**
     * This is the only constructor, so every instance starts with a title and a type code and has
     * all of its data lists null.
     */
    public HomeItemEntity(String title,int type) {
        this.title=title;
        this.type=type;
    }

    private String title;//标题
    /**
     * The expected values are the constants in HomeListItemType, but the setter accepts any int.
     */
    private int type;//类型

    /**
     * The contents hold both plan entries (dataType 1) and material entries (dataType 2) when they
     * come from HomeEntity.getPlanAndMaterial.
     */
    private List<TeachingPlanDetailEntity> planAndMaterials;//教案+素材
    private List<OperationStudyEntity> cityTennisStudySearchVos;//运营数据
    private List<TrainingEntity> cityTennisActivitySearchVos;//活动赛事
    private List<ProductBean> cityTennisProductSearchVos;//装备教具
    /**
     * HomeEntity never sets this, so sections built there carry null here.
     */
    private List<RecruitBean> recruitBeans;//招募数据
    private List<CourseEntity> studyProcessListVos;//训练指南

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<TeachingPlanDetailEntity> getPlanAndMaterials() {
        return planAndMaterials;
    }

    public void setPlanAndMaterials(List<TeachingPlanDetailEntity> planAndMaterials) {
        this.planAndMaterials = planAndMaterials;
    }

    public List<OperationStudyEntity> getCityTennisStudySearchVos() {
        return cityTennisStudySearchVos;
    }

    public void setCityTennisStudySearchVos(List<OperationStudyEntity> cityTennisStudySearchVos) {
        this.cityTennisStudySearchVos = cityTennisStudySearchVos;
    }

    public List<TrainingEntity> getCityTennisActivitySearchVos() {
        return cityTennisActivitySearchVos;
    }

    public void setCityTennisActivitySearchVos(List<TrainingEntity> cityTennisActivitySearchVos) {
        this.cityTennisActivitySearchVos = cityTennisActivitySearchVos;
    }

    public List<ProductBean> getCityTennisProductSearchVos() {
        return cityTennisProductSearchVos;
    }

    public void setCityTennisProductSearchVos(List<ProductBean> cityTennisProductSearchVos) {
        this.cityTennisProductSearchVos = cityTennisProductSearchVos;
    }

    public List<RecruitBean> getRecruitBeans() {
        return recruitBeans;
    }

    public void setRecruitBeans(List<RecruitBean> recruitBeans) {
        this.recruitBeans = recruitBeans;
    }
    public List<CourseEntity> getStudyProcessListVos() {
        return studyProcessListVos;
    }

    public void setStudyProcessListVos(List<CourseEntity> studyProcessListVos) {
        this.studyProcessListVos = studyProcessListVos;
    }
}
