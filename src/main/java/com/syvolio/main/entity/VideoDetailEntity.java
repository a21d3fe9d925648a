/*
 * Holds one record with two lists of TeachingPlanDetailEntity and groups them into titled
 * sections. getAffiliationBeans holds the only logic: on each call it rebuilds affiliationBeans
 * from studyMenuSearchVos and studyFootagePackSearchVos and stamps dataType on every linked item
 * as it goes. The inner VideoAffiliationBean pairs a title with the list it groups and keeps that
 * list by reference, so the groups and the source fields share the same list objects.
 */
package com.syvolio.main.entity;

import com.syvolio.main.httplib.model.BaseManBean;
import com.syvolio.main.httplib.model.VideoTag;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailEntity extends BaseManBean {
    private String studyMaterialId;
    private String iverticalImg;
    private String name;
    private String discription;
    private List<TeachingPlanDetailEntity> studyMenuSearchVos;
    private List<TeachingPlanDetailEntity> studyFootagePackSearchVos;
    private int tollType;
    private int studyMenuTypeButtonShow;
    private int studyFootagePackTypeButtonShow;
    /**
     * Tags are held as VideoTag objects, whereas VideoEntity keeps its categories as plain
     * strings.
     */
    private List<VideoTag> studyCategoryThirdVos;
    private String url;
    private String type;
    private int allowStatus;
    private int collectStatus;
    private int hasBought;
    private String studyUserCollectId;
    private String studyProcessDetailMaterialId;

    /**
     * Output buffer for getAffiliationBeans; a value set through setAffiliationBeans is cleared or
     * replaced on the next get.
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

    public List<VideoTag> getStudyCategoryThirdVos() {
        return studyCategoryThirdVos;
    }

    public void setStudyCategoryThirdVos(List<VideoTag> studyCategoryThirdVos) {
        this.studyCategoryThirdVos = studyCategoryThirdVos;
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
     * Returns zero, one or two groups, the plan group first. As a side effect every element of
     * studyMenuSearchVos gets dataType 1 and every element of studyFootagePackSearchVos gets
     * dataType 2, the codes listed on TeachingPlanDetailEntity.dataType. This repeats on each call
     * and overwrites any dataType set elsewhere.
     */
    public List<VideoAffiliationBean> getAffiliationBeans() {
        // A non-empty list is cleared in place, so a caller still holding the previous result sees
        // it emptied and refilled. A null or empty list is replaced by a fresh ArrayList.
        if(affiliationBeans != null && affiliationBeans.size() > 0){
            affiliationBeans.clear();
        }else{
            affiliationBeans = new ArrayList<>();
        }
        if(studyMenuSearchVos != null && studyMenuSearchVos.size() > 0){
            for (TeachingPlanDetailEntity teachingPlanDetail : studyMenuSearchVos) {
                // Items reached through the group therefore already carry code 1.
                teachingPlanDetail.setDataType(1);
            }
            // The group wraps studyMenuSearchVos itself, not a copy, so later changes to that list
            // show up in the group.
            affiliationBeans.add(new VideoAffiliationBean("所属教案",studyMenuSearchVos));
        }
        if(studyFootagePackSearchVos != null && studyFootagePackSearchVos.size() > 0){
            for (TeachingPlanDetailEntity teachingPlanDetail : studyFootagePackSearchVos) {
                teachingPlanDetail.setDataType(2);
            }
            affiliationBeans.add(new VideoAffiliationBean("所属素材",studyFootagePackSearchVos));
        }
        return affiliationBeans;
    }

    public void setAffiliationBeans(List<VideoAffiliationBean> affiliationBeans) {
        this.affiliationBeans = affiliationBeans;
    }

    /**
     * A non-static inner class: each instance keeps a reference to its enclosing VideoDetailEntity
     * and can only be created through one, as getAffiliationBeans does.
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
