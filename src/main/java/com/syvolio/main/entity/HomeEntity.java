/*
 * Holds the home-screen response lists and turns them into ordered display sections.
 * getPlanAndMaterial merges menu items and footage packs into one list and tags each item with its
 * source. getHomeListData and getVIPIntroductionListData each clear and refill the same
 * homeListData list, adding a section only when its source data is non-empty. A list returned by
 * either method is therefore emptied and rebuilt by the next call to either one.
 */
package com.syvolio.main.entity;

import com.syvolio.main.entity.bean.CourseEntity;
import com.syvolio.main.entity.bean.ProductBean;
import com.syvolio.main.entity.bean.RecruitBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页实体
 */

public class HomeEntity {

    /**
     * This holds the same element type as the menu and footage-pack lists, but getPlanAndMaterial
     * does not merge it in.
     */
    private List<TeachingPlanDetailEntity> indexSearchVos;//训练资源
    private List<TeachingPlanDetailEntity> studyMenuSearchVos;
    private List<String> cityTennisActivityImgs;
    private List<TeachingPlanDetailEntity> studyFootagePackSearchVos;
    private List<OperationStudyEntity> cityTennisStudySearchVos;//运营数据
    private List<ProductBean> cityTennisProductSearchVos;//装备教具
    private List<TrainingEntity> cityTennisActivitySearchVos;//活动赛事
    private List<RecruitBean> recruitList;//招募
    private List<VideoEntity> studyMaterialSearchVos;//试听列表
    private List<CourseEntity> studyProcessListVos;//训练指南数据
    /**
     * This is a shared output buffer for both section builders and is not source data; its
     * contents depend on which builder ran last.
     */
    private List<HomeItemEntity> homeListData;//一次性列表数据
    /**
     * getVIPIntroductionListData reads indexSearchVos from this, so it must be set whenever
     * cityTennisStudySearchVos is non-empty.
     */
    private IndexListVo indexListVo;

    public IndexListVo getIndexListVo() {
        return indexListVo;
    }

    public void setIndexListVo(IndexListVo indexListVo) {
        this.indexListVo = indexListVo;
    }

    public List<TeachingPlanDetailEntity> getStudyMenuSearchVos() {
        return studyMenuSearchVos;
    }

    public void setStudyMenuSearchVos(List<TeachingPlanDetailEntity> studyMenuSearchVos) {
        this.studyMenuSearchVos = studyMenuSearchVos;
    }

    public List<String> getCityTennisActivityImgs() {
        return cityTennisActivityImgs;
    }

    public void setCityTennisActivityImgs(List<String> cityTennisActivityImgs) {
        this.cityTennisActivityImgs = cityTennisActivityImgs;
    }

    public List<TeachingPlanDetailEntity> getStudyFootagePackSearchVos() {
        return studyFootagePackSearchVos;
    }

    public void setStudyFootagePackSearchVos(List<TeachingPlanDetailEntity> studyFootagePackSearchVos) {
        this.studyFootagePackSearchVos = studyFootagePackSearchVos;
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


    public List<RecruitBean> getRecruitList() {
        return recruitList;
    }

    public void setRecruitList(List<RecruitBean> recruitList) {
        this.recruitList = recruitList;
    }
    public List<CourseEntity> getStudyProcessListVos() {
        return studyProcessListVos;
    }

    public void setStudyProcessListVos(List<CourseEntity> studyProcessListVos) {
        this.studyProcessListVos = studyProcessListVos;
    }
    public List<TeachingPlanDetailEntity> getIndexSearchVos() {
        return indexSearchVos;
    }

    public void setIndexSearchVos(List<TeachingPlanDetailEntity> indexSearchVos) {
        this.indexSearchVos = indexSearchVos;
    }
    public List<VideoEntity> getStudyMaterialSearchVos() {
        return studyMaterialSearchVos;
    }

    public void setStudyMaterialSearchVos(List<VideoEntity> studyMaterialSearchVos) {
        this.studyMaterialSearchVos = studyMaterialSearchVos;
    }
    /**
     * 获取教案和素材数据
     */
    public List<TeachingPlanDetailEntity> getPlanAndMaterial(){
        // A new list is built on every call, but the entities placed in it are the same objects as
        // in the source lists.
        List<TeachingPlanDetailEntity> planAndMaterials =new ArrayList<>();
        if (studyMenuSearchVos!=null&&studyMenuSearchVos.size()>0){
            for (TeachingPlanDetailEntity entity:studyMenuSearchVos) {
                // The tag is written into the shared entity, so menu items keep dataType 1 after
                // this call even when the merged list is discarded.
                entity.setDataType(1);
            }
            planAndMaterials.addAll(studyMenuSearchVos);
        }

        if (studyFootagePackSearchVos!=null&&studyFootagePackSearchVos.size()>0){
            for (TeachingPlanDetailEntity entity:studyFootagePackSearchVos) {
                entity.setDataType(2);
            }
            // Menu items always come before footage packs. For example, 2 menus and 3 packs give 5
            // items, where the first 2 have dataType 1 and the last 3 have dataType 2.
            planAndMaterials.addAll(studyFootagePackSearchVos);
        }
        return planAndMaterials;
    }
    /**
     * 获取列表显示数据
     */
    public List<HomeItemEntity> getHomeListData(){
        if(homeListData==null){
            homeListData =new ArrayList<>();
        }
        // Clearing the reused list keeps sections from a previous call from piling up.
        homeListData.clear();

        // Sections are added in a fixed order: study, then guide, then products. An empty or null
        // source skips only its own section, so with no study data but some guides and products
        // the result has two entries, guides first.
        if(cityTennisStudySearchVos!=null&&cityTennisStudySearchVos.size()>0){//研习精修
            HomeItemEntity  homeItemEntity =new HomeItemEntity("研习精修",HomeListItemType.operationStudy);
            homeItemEntity.setCityTennisStudySearchVos(cityTennisStudySearchVos);
            homeListData.add(homeItemEntity);
        }

        if(studyProcessListVos!=null&&studyProcessListVos.size()>0){//训练指南
            HomeItemEntity  homeItemEntity =new HomeItemEntity("训练指南",HomeListItemType.course);
            homeItemEntity.setStudyProcessListVos(studyProcessListVos);
            homeListData.add(homeItemEntity);
        }


        if(cityTennisProductSearchVos!=null&&cityTennisProductSearchVos.size()>0){//装备教具
            HomeItemEntity  homeItemEntity =new HomeItemEntity("装备教具",HomeListItemType.product);
            homeItemEntity.setCityTennisProductSearchVos(cityTennisProductSearchVos);
            homeListData.add(homeItemEntity);
        }
        return homeListData;
    }

    /**
     * 获取列表显示数据
     */
    public List<HomeItemEntity> getVIPIntroductionListData(){
        if(homeListData==null){
            homeListData =new ArrayList<>();
        }
        homeListData.clear();

        // The merged list is never null, so only its size decides whether this section appears.
        List<TeachingPlanDetailEntity> planAndMaterials=getPlanAndMaterial();
        if(planAndMaterials.size()>0){//星火资源
            HomeItemEntity  homeItemEntity =new HomeItemEntity("星火免费资源",HomeListItemType.teachingPlanAndMaterial);
            homeItemEntity.setPlanAndMaterials(planAndMaterials);
            homeListData.add(homeItemEntity);
        }

        if(cityTennisProductSearchVos!=null&&cityTennisProductSearchVos.size()>0){//星火特惠商品
            HomeItemEntity  homeItemEntity =new HomeItemEntity("星火特惠商品",HomeListItemType.product);
            homeItemEntity.setCityTennisProductSearchVos(cityTennisProductSearchVos);
            homeListData.add(homeItemEntity);
        }

        if(cityTennisStudySearchVos!=null&&cityTennisStudySearchVos.size()>0){//星火成长值兑换
            // This section is shown only when the study list is non-empty, but its content comes
            // from indexListVo and is stored as planAndMaterials, not as cityTennisStudySearchVos.
            HomeItemEntity  homeItemEntity =new HomeItemEntity("星火成长值兑换", HomeListItemType.operationStudy);
            homeItemEntity.setPlanAndMaterials(getIndexListVo().getIndexSearchVos());
            homeListData.add(homeItemEntity);
        }

        return homeListData;
    }


}
