/*
 * Holds a profile record (names, images, contact fields, tags and counts) together with several
 * result lists, and turns two of those lists into a list of InformationTypeBean sections.
 * getData(int) and getData2(int) both write into the single data field: they create it on the
 * first call and clear it on later calls, then append a type-4 section for studySearchVos and a
 * type-2 section for article1List, in that order, each only when its list is non-empty. The two
 * builders differ only in the section titles they set. Because the same list object is cleared and
 * refilled, a list returned earlier changes when either builder runs again.
 */
package com.syvolio.main.entity.bean;

import com.syvolio.main.entity.TeachingPlanDetailEntity;
import com.syvolio.main.entity.base.BaseListData;

import java.util.ArrayList;
import java.util.List;

public class FeatureBean {

    /**
     * Public as well as having a getter and setter, so callers can read and write it either way.
     */
    public int platformMemberStatus;
    private String id;
    private String realname;
    private int level;
    private String iverticalImg;
    private String type;
    private String achieve;
    private String skill;
    private String address;
    private String email;
    private String englishName;
    private String photo;
    private String intro;
    private int showShare;
    private List<String> tags;
    private List<TeachingPlanDetailEntity> studySearchVos;
    private List<AdviceEntity> article1List;
    /**
     * Not read by either section builder. Only article1List feeds the type-2 section.
     */
    private BaseListData<AdviceEntity> page;
    //我的点拨
    private int article1Num;
    private int article2Num;

    private List<CityTennisProductSearchVos> cityTennisProductSearchVos;

    private List<CityTennisActivitySearchVos> cityTennisActivitySearchVos;

    private List<IndexSearchVos> indexSearchVos;

    /**
     * Returns data as it was last built or set, with no rebuild. It stays null until getData(int),
     * getData2(int) or setData has run.
     */
    public List<InformationTypeBean> getData() {
        return data;
    }

    public List<IndexSearchVos> getIndexSearchVos() {
        return indexSearchVos;
    }

    public void setIndexSearchVos(List<IndexSearchVos> indexSearchVos) {
        this.indexSearchVos = indexSearchVos;
    }

    public List<CityTennisActivitySearchVos> getCityTennisActivitySearchVos() {
        return cityTennisActivitySearchVos;
    }

    public void setCityTennisActivitySearchVos(List<CityTennisActivitySearchVos> cityTennisActivitySearchVos) {
        this.cityTennisActivitySearchVos = cityTennisActivitySearchVos;
    }

    public List<CityTennisProductSearchVos> getCityTennisProductSearchVos() {
        return cityTennisProductSearchVos;
    }

    public void setCityTennisProductSearchVos(List<CityTennisProductSearchVos> cityTennisProductSearchVos) {
        this.cityTennisProductSearchVos = cityTennisProductSearchVos;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getAchieve() {
        return achieve;
    }

    public void setAchieve(String achieve) {
        this.achieve = achieve;
    }

    public int getShowShare() {
        return showShare;
    }

    public void setShowShare(int showShare) {
        this.showShare = showShare;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getPlatformMemberStatus() {
        return platformMemberStatus;
    }

    public void setPlatformMemberStatus(int platformMemberStatus) {
        this.platformMemberStatus = platformMemberStatus;
    }

    /**
     * Shared output list for getData(int) and getData2(int). Both reuse this one instance rather
     * than returning a fresh list.
     */
    private List<InformationTypeBean> data;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIverticalImg() {
        return iverticalImg;
    }

    public void setIverticalImg(String iverticalImg) {
        this.iverticalImg = iverticalImg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getArticle1Num() {
        return article1Num;
    }

    public void setArticle1Num(int article1Num) {
        this.article1Num = article1Num;
    }

    public int getArticle2Num() {
        return article2Num;
    }

    public void setArticle2Num(int article2Num) {
        this.article2Num = article2Num;
    }

    public List<TeachingPlanDetailEntity> getStudySearchVos() {
        return studySearchVos;
    }

    public void setStudySearchVos(List<TeachingPlanDetailEntity> studySearchVos) {
        this.studySearchVos = studySearchVos;
    }

    public List<AdviceEntity> getArticle1List() {
        return article1List;
    }

    public void setArticle1List(List<AdviceEntity> article1List) {
        this.article1List = article1List;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public BaseListData<AdviceEntity> getPage() {
        return page;
    }

    public void setPage(BaseListData<AdviceEntity> page) {
        this.page = page;
    }

    /**
     * Builds zero, one or two sections. For example, with memberType 3, two entries in
     * studySearchVos and an empty article1List, the result holds one type-4 section titled "TA的教辅"
     * wrapping those two entries. With both lists null it returns an empty list, never null.
     */
    public List<InformationTypeBean> getData(int memberType) {
        // Clearing instead of reallocating keeps the same list reference, so any caller still
        // holding an earlier result sees it emptied and refilled.
        if (data==null){
            data=new ArrayList<>();
        }else {
            data.clear();
        }

        // Null and empty are both skipped, so no section is ever added with an empty list.
        if (studySearchVos != null && studySearchVos.size() > 0) {
            InformationTypeBean informationTypeBean = new InformationTypeBean();
            informationTypeBean.setType(4);
            // Only memberType 3 picks the first title. Every other value, including 0 and
            // negatives, gets the shelf title.
            if (memberType == 3) {
                informationTypeBean.setName("TA的教辅");
            } else {
                informationTypeBean.setName("个人书架");
            }
            // Stores the studySearchVos reference itself, so later changes to that list show up in
            // the section.
            informationTypeBean.setTeachingPlan(studySearchVos);
            data.add(informationTypeBean);
        }

        if (article1List != null && article1List.size() > 0) {
            InformationTypeBean informationTypeBean = new InformationTypeBean();
            informationTypeBean.setType(2);
            informationTypeBean.setName("TA的点拨");
            informationTypeBean.setAdvices(article1List);
            data.add(informationTypeBean);
        }

        return data;
    }

    /**
     * Same steps and order as getData(int), with different titles: memberType 3 gives "教案素材" for
     * the type-4 section, and the type-2 section is titled "经营点拨". Calling either builder
     * overwrites what the other produced.
     */
    public List<InformationTypeBean> getData2(int memberType) {
        if (data==null){
            data=new ArrayList<>();
        }else {
            data.clear();
        }

        if (studySearchVos != null && studySearchVos.size() > 0) {
            InformationTypeBean informationTypeBean = new InformationTypeBean();
            informationTypeBean.setType(4);
            if (memberType == 3) {
                informationTypeBean.setName("教案素材");
            } else {
                informationTypeBean.setName("个人书架");
            }
            informationTypeBean.setTeachingPlan(studySearchVos);
            data.add(informationTypeBean);
        }

        if (article1List != null && article1List.size() > 0) {
            InformationTypeBean informationTypeBean = new InformationTypeBean();
            informationTypeBean.setType(2);
            informationTypeBean.setName("经营点拨");
            informationTypeBean.setAdvices(article1List);
            data.add(informationTypeBean);
        }

        return data;
    }

    public void setData(List<InformationTypeBean> data) {
        this.data = data;
    }
}
