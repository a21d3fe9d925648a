/*
 * Holds the data for a news page: a list of featured people, picked articles and a paged list of
 * latest articles. getTypeBeans arranges these into typed sections for display. The typeBeans
 * field is a reused buffer that is rebuilt on every read, not stored state.
 */
package com.syvolio.main.entity;

import com.syvolio.main.entity.base.BaseListData;
import com.syvolio.main.entity.bean.AdviceEntity;
import com.syvolio.main.entity.bean.FeatureBean;
import com.syvolio.main.entity.bean.InformationTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息动态实体
 */

public class InformationNewsEntity {

    private List<FeatureBean> masterSearchVos;
    private List<AdviceEntity> articleList;
    /**
     * getTypeBeans reads its rows for the latest-news section, so this must be non-null before
     * that method is called.
     */
    private BaseListData<AdviceEntity> page;
    private List<InformationTypeBean> typeBeans;
    /**
     * This is only stored and returned; nothing in this class reads it.
     */
    private int level;


    public List<FeatureBean> getMasterSearchVos() {
        return masterSearchVos;
    }

    public void setMasterSearchVos(List<FeatureBean> masterSearchVos) {
        this.masterSearchVos = masterSearchVos;
    }

    public List<AdviceEntity> getArticleList() {
        return articleList;
    }

    public void setArticleList( List<AdviceEntity> articleList) {
        this.articleList = articleList;
    }

    public BaseListData<AdviceEntity> getPage() {
        return page;
    }

    public void setPage(BaseListData<AdviceEntity> page) {
        this.page = page;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * The list is cleared before the sections are added, so repeated calls give the same result. Types 1 and 2 are
     * always added, even when their source lists are null.
     */
    public List<InformationTypeBean> getTypeBeans() {
        if(typeBeans==null){
            typeBeans=new ArrayList<>();
        }
        // Clearing the list also affects any list handed in through setTypeBeans, because that
        // same instance is reused here.
        typeBeans.clear();
        InformationTypeBean typeBean=new InformationTypeBean();
        typeBean.setType(1);
        typeBean.setName("协同网球人");
        typeBean.setFeatures(masterSearchVos);
        typeBeans.add(typeBean);

        InformationTypeBean typeBean2=new InformationTypeBean();
        typeBean2.setType(2);
        typeBean2.setName("精选点拨");
        typeBean2.setAdvices(articleList);
        typeBeans.add(typeBean2);

        // The third section depends on the page rows. With 0 rows (or null rows) the result has
        // two entries; with 5 rows it has three, and the last holds those 5 articles.
        if(page.getRows()!=null&&page.getRows().size()>0){
            InformationTypeBean typeBean3=new InformationTypeBean();
            typeBean3.setType(3);
            typeBean3.setName("最新动态");
            typeBean3.setAdvices(page.getRows());
            typeBeans.add(typeBean3);
        }
        return typeBeans;
    }

    /**
     * The list passed here is not kept as given: the next getTypeBeans call clears it and refills
     * it.
     */
    public void setTypeBeans(List<InformationTypeBean> typeBeans) {
        this.typeBeans = typeBeans;
    }
}
