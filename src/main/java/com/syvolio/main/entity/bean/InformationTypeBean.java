/*
 * A plain getter/setter holder for one group on the information page: a type code, a display name
 * and three content lists. Nothing here checks that the list that is filled in matches the type
 * code, and a list stays null unless it is set.
 */
package com.syvolio.main.entity.bean;

import com.syvolio.main.entity.TeachingPlanDetailEntity;
import java.util.List;

/**
 * 资讯页的一组内容：type 1 协同网球人（features），2 点拨（advices），4 教案/素材（teachingPlan）
 */
public class InformationTypeBean {
    private int type;
    private String name;
    private List<FeatureBean> features;
    private List<AdviceEntity> advices;
    /**
     * The setter stores the list reference and the getter returns that same list, so a change made
     * through either reaches this bean.
     */
    private List<TeachingPlanDetailEntity> teachingPlan;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FeatureBean> getFeatures() {
        return features;
    }

    public void setFeatures(List<FeatureBean> features) {
        this.features = features;
    }

    public List<AdviceEntity> getAdvices() {
        return advices;
    }

    public void setAdvices(List<AdviceEntity> advices) {
        this.advices = advices;
    }

    public List<TeachingPlanDetailEntity> getTeachingPlan() {
        return teachingPlan;
    }

    public void setTeachingPlan(List<TeachingPlanDetailEntity> teachingPlan) {
        this.teachingPlan = teachingPlan;
    }
}
