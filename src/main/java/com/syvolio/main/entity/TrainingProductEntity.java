/*
 * Groups several lists of search results and turns two of them into titled section entries for one
 * combined list. getHomeListData rebuilds that list on every call from cityTennisActivitySearchVos
 * and cityTennisProductSearchVos, so those two lists must be set before the getter is called for
 * the sections to reflect them. The other fields are plain holders.
 */
package com.syvolio.main.entity;

import com.syvolio.main.entity.bean.CourseEntity;
import com.syvolio.main.entity.bean.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class TrainingProductEntity {
    private String img;
    private List<TrainingEntity> qmActivities;
    private List<TrainingEntity> qmStudies;
    private List<OperationStudyEntity> cityTennisActivitySearchVos;
    private List<ProductBean> cityTennisProductSearchVos;
    private List<CourseEntity> studyProcessListVos;

    /**
     * Reused as the output buffer of getHomeListData: a list passed to setHomeListData is the one
     * that gets cleared and refilled on the next get, so its earlier contents do not survive.
     */
    private List<HomeItemEntity> homeListData;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<TrainingEntity> getQmActivities() {
        return qmActivities;
    }

    public void setQmActivities(List<TrainingEntity> qmActivities) {
        this.qmActivities = qmActivities;
    }

    public List<TrainingEntity> getQmStudies() {
        return qmStudies;
    }

    public void setQmStudies(List<TrainingEntity> qmStudies) {
        this.qmStudies = qmStudies;
    }

    public List<OperationStudyEntity> getCityTennisActivitySearchVos() {
        return cityTennisActivitySearchVos;
    }

    public void setCityTennisActivitySearchVos(List<OperationStudyEntity> cityTennisActivitySearchVos) {
        this.cityTennisActivitySearchVos = cityTennisActivitySearchVos;
    }

    public List<ProductBean> getCityTennisProductSearchVos() {
        return cityTennisProductSearchVos;
    }

    public void setCityTennisProductSearchVos(List<ProductBean> cityTennisProductSearchVos) {
        this.cityTennisProductSearchVos = cityTennisProductSearchVos;
    }

    public List<CourseEntity> getStudyProcessListVos() {
        return studyProcessListVos;
    }

    public void setStudyProcessListVos(List<CourseEntity> studyProcessListVos) {
        this.studyProcessListVos = studyProcessListVos;
    }

    public void setHomeListData(List<HomeItemEntity> homeListData) {
        this.homeListData = homeListData;
    }

    /**
     * Builds in fixed order, the activity section first and then the product section, each only
     * when its source list is non-null and non-empty. With both sources null or empty the result
     * is an empty list, never null.
     */
    public List<HomeItemEntity> getHomeListData() {
        if(homeListData == null){
            homeListData = new ArrayList<>();
        }
        // Clearing first stops sections from piling up: two calls with both sources filled still
        // return two entries, not four.
        homeListData.clear();
        if(cityTennisActivitySearchVos != null && cityTennisActivitySearchVos.size() > 0){
            // The int given to each title differs between the two sections, 3 here and 2 for
            // products, which keeps the two entries distinct.
            HomeItemEntity title = new HomeItemEntity("研学/活动",3);
            title.setCityTennisStudySearchVos(cityTennisActivitySearchVos);
            homeListData.add(title);
        }
        if(cityTennisProductSearchVos != null && cityTennisProductSearchVos.size() > 0){
            HomeItemEntity title = new HomeItemEntity("直供好物",2);
            title.setCityTennisProductSearchVos(cityTennisProductSearchVos);
            homeListData.add(title);
        }
        return homeListData;
    }
}
