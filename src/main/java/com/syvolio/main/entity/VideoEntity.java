/*
 * Holds a record with string categories and two lists of TeachingPlanDetailEntity, and builds
 * titled groups from those lists. getAffiliationBeans rebuilds affiliationBeans on every call from
 * studyMenuSearchVos and studyFootagePackSearchVos, writing dataType into each linked item. Its
 * steps match VideoDetailEntity.getAffiliationBeans one for one. TeachingPlanDetailEntity points
 * back to this type through studyMaterialSimpVos, so records of the two types nest inside each
 * other.
 */
package com.syvolio.main.entity;

import com.syvolio.main.httplib.model.BaseManBean;

import java.util.ArrayList;
import java.util.List;

public class VideoEntity extends BaseManBean {
    private String studyMaterialId;
    private String iverticalImg;
    private String name;
    private String discription;
    private List<TeachingPlanDetailEntity> studyMenuSearchVos;
    private List<TeachingPlanDetailEntity> studyFootagePackSearchVos;
    private int tollType;
    private int studyMenuTypeButtonShow;
    private int studyFootagePackTypeButtonShow;
    private List<String> categories;
    private String url;
    private String type;
    private int allowStatus;
    private int collectStatus;
    private int hasBought;
    private String studyUserCollectId;
    private String studyProcessDetailMaterialId;


    /**
     * Filled by getAffiliationBeans. When it has entries the same list object is kept and cleared,
     * so a result returned earlier changes on the next call.
     */
    private List<VideoAffiliationBean> affiliationBeans;

    public String getStudyUserCollectId() {
        return studyUserCollectId;
    }

    public void setStudyUserCollectId(String studyUserCollectId) {
        this.studyUserCollectId = studyUserCollectId;
    }

    public String getStudyProcessDetailMaterialId() {
        return studyProcessDetailMaterialId;
    }

    public void setStudyProcessDetailMaterialId(String studyProcessDetailMaterialId) {
        this.studyProcessDetailMaterialId = studyProcessDetailMaterialId;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public String getStudyMaterialId() {
        return studyMaterialId;
    }

    public void setStudyMaterialId(String studyMaterialId) {
        this.studyMaterialId = studyMaterialId;
    }

    public String getIverticalImg() {
        return iverticalImg;
    }

    public void setIverticalImg(String iverticalImg) {
        this.iverticalImg = iverticalImg;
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

    public List<TeachingPlanDetailEntity> getStudyMenuSearchVos() {
        return studyMenuSearchVos;
    }

    public void setStudyMenuSearchVos(List<TeachingPlanDetailEntity> studyMenuSearchVos) {
        this.studyMenuSearchVos = studyMenuSearchVos;
    }

    public List<TeachingPlanDetailEntity> getStudyFootagePackSearchVos() {
        return studyFootagePackSearchVos;
    }

    public void setStudyFootagePackSearchVos(List<TeachingPlanDetailEntity> studyFootagePackSearchVos) {
        this.studyFootagePackSearchVos = studyFootagePackSearchVos;
    }

    public int getTollType() {
        return tollType;
    }

    public void setTollType(int tollType) {
        this.tollType = tollType;
    }

    public int getStudyMenuTypeButtonShow() {
        return studyMenuTypeButtonShow;
    }

    public void setStudyMenuTypeButtonShow(int studyMenuTypeButtonShow) {
        this.studyMenuTypeButtonShow = studyMenuTypeButtonShow;
    }

    public int getStudyFootagePackTypeButtonShow() {
        return studyFootagePackTypeButtonShow;
    }

    public void setStudyFootagePackTypeButtonShow(int studyFootagePackTypeButtonShow) {
        this.studyFootagePackTypeButtonShow = studyFootagePackTypeButtonShow;
    }

    public int getAllowStatus() {
        return allowStatus;
    }

    public void setAllowStatus(int allowStatus) {
        this.allowStatus = allowStatus;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public int getHasBought() {
        return hasBought;
    }

    public void setHasBought(int hasBought) {
        this.hasBought = hasBought;
    }

    /**
     * Yields at most two groups in fixed order, plans then packs, and an empty list if both
     * sources are null or empty. Example: two plans and no packs give one group holding both
     * plans, each now with dataType 1.
     */
    public List<VideoAffiliationBean> getAffiliationBeans() {
        if(affiliationBeans != null && affiliationBeans.size() > 0){
            affiliationBeans.clear();
        }else{
            affiliationBeans = new ArrayList<>();
        }
        // Checking size as well as null keeps an empty source list from producing a group with no
        // items.
        if(studyMenuSearchVos != null && studyMenuSearchVos.size() > 0){
            for (TeachingPlanDetailEntity teachingPlanDetail : studyMenuSearchVos) {
                teachingPlanDetail.setDataType(1);
            }
            affiliationBeans.add(new VideoAffiliationBean("所属教案",studyMenuSearchVos));
        }
        if(studyFootagePackSearchVos != null && studyFootagePackSearchVos.size() > 0){
            for (TeachingPlanDetailEntity teachingPlanDetail : studyFootagePackSearchVos) {
                // Code 2 is the material-pack code in TeachingPlanDetailEntity's dataType comment.
                // Each call writes it again, overwriting any value set in between.
                teachingPlanDetail.setDataType(2);
            }
            // Wraps the field's list by reference, so the group and studyFootagePackSearchVos
            // share one list.
            affiliationBeans.add(new VideoAffiliationBean("所属素材",studyFootagePackSearchVos));
        }
        return affiliationBeans;
    }

    public void setAffiliationBeans(List<VideoAffiliationBean> affiliationBeans) {
        this.affiliationBeans = affiliationBeans;
    }

    /**
     * This is a separate type from VideoDetailEntity.VideoAffiliationBean despite the identical
     * shape, so an instance of one cannot be passed where the other is expected. Being non-static,
     * each instance also needs an enclosing VideoEntity to be created.
     */
    public class VideoAffiliationBean extends BaseManBean{
        private String title;
        private List<TeachingPlanDetailEntity> affiliationList;

        public VideoAffiliationBean(String title, List<TeachingPlanDetailEntity> affiliationList) {
            this.title = title;
            this.affiliationList = affiliationList;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<TeachingPlanDetailEntity> getAffiliationList() {
            return affiliationList;
        }

        public void setAffiliationList(List<TeachingPlanDetailEntity> affiliationList) {
            this.affiliationList = affiliationList;
        }

    }

}
