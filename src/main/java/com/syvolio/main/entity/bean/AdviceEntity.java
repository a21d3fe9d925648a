/*
 * Models one community article as the server lists it: author details, text and media fields,
 * counters and flags, tags, an optional venue, and a set of reference fields chosen by refType.
 * The five reference fields all have different types: another article of this same class, a study
 * material, a teaching-plan entry, an activity, and a product. Every field is a plain value behind
 * a getter and setter. Absent objects and strings stay null and absent ints read 0, so readers
 * null-check whichever reference refType points at before using it.
 */
package com.syvolio.main.entity.bean;

import com.syvolio.main.entity.TeachingPlanDetailEntity;
import com.syvolio.main.entity.VideoEntity;
import com.syvolio.man.bean.VenuesSimpleVo;
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity;

import java.util.List;

/**
 * 社区文章：type 1 动态、2 点拨；linkType 0 无媒体、1 图片（pictures 逗号分隔）、2 视频；
 * refType 为引用内容的种类（refArticle 文章、refStudyMaterial 素材、manIndexSearchVo 教案、
 * cityTennisActivitySearchVo 活动、cityTennisProductSearchVo 商品）；isPraise / isWatch 为 1 时已点赞 / 已关注
 */
public class AdviceEntity {
    private String id;
    private String userId;
    private int type;
    private String title;
    private String content;
    private String question;
    private String img;
    private String photo;
    private String realname;
    private String email;
    private String date;
    /**
     * level, platformMemberState, canHot and canDelete are ints. An omitted value reads 0 and
     * cannot be told from a real zero, so compare them to the codes the server sends rather than
     * treating them as booleans.
     */
    private int level;
    private int platformMemberState;
    private int canHot;
    private int canDelete;
    /**
     * Kept as the raw text the server sends; no time parsing happens here.
     */
    private String hotTime;
    /**
     * The class keeps no link between isPraise and praiseNum, so setting one leaves the other
     * unchanged. A caller updating after a like must set both, e.g. isPraise 0 to 1 and praiseNum
     * 4 to 5.
     */
    private int isPraise;
    private int isWatch;
    private int praiseNum;
    /**
     * A second counter kept apart from praiseNum; neither setter touches the other.
     */
    private int praise2Num;
    private int commentNum;
    private int linkType;
    /**
     * One string, not a list, so split it before use and check for null or empty first.
     * "a,b".split(",") gives two entries, but "".split(",") gives one empty entry, not zero.
     */
    private String pictures;
    /**
     * A single video string. Nothing ties it to linkType, so check linkType before choosing
     * between pictures and video.
     */
    private String video;
    /**
     * May be null when the reply carries no tags, so iterate only after a null check.
     */
    private List<AdviceTagBean> tagSearchVos;
    private VenuesSimpleVo venuesSimpleVo;
    /**
     * An int selector for which reference field below to read. The class does not enforce that
     * only that field is set or that it is non-null.
     */
    private int refType;
    /**
     * This field has the same type as its class, so a referenced article can carry its own
     * reference; walk that chain with a null check at each step.
     */
    private AdviceEntity refArticle;
    private VideoEntity refStudyMaterial;
    private TeachingPlanDetailEntity manIndexSearchVo;
    /**
     * Typed with a nested class from a venue reply, so this class depends on that nested type
     * keeping its name and place.
     */
    private VenuesInfoResultEntity.VenuesvoBean.CityTennisActivitySearchVos cityTennisActivitySearchVo;
    private ProductBean cityTennisProductSearchVo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getPlatformMemberState() {
        return platformMemberState;
    }

    public void setPlatformMemberState(int platformMemberState) {
        this.platformMemberState = platformMemberState;
    }

    public int getCanHot() {
        return canHot;
    }

    public void setCanHot(int canHot) {
        this.canHot = canHot;
    }

    public int getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(int canDelete) {
        this.canDelete = canDelete;
    }

    public String getHotTime() {
        return hotTime;
    }

    public void setHotTime(String hotTime) {
        this.hotTime = hotTime;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getIsWatch() {
        return isWatch;
    }

    public void setIsWatch(int isWatch) {
        this.isWatch = isWatch;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getPraise2Num() {
        return praise2Num;
    }

    public void setPraise2Num(int praise2Num) {
        this.praise2Num = praise2Num;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public List<AdviceTagBean> getTagSearchVos() {
        return tagSearchVos;
    }

    public void setTagSearchVos(List<AdviceTagBean> tagSearchVos) {
        this.tagSearchVos = tagSearchVos;
    }

    public VenuesSimpleVo getVenuesSimpleVo() {
        return venuesSimpleVo;
    }

    public void setVenuesSimpleVo(VenuesSimpleVo venuesSimpleVo) {
        this.venuesSimpleVo = venuesSimpleVo;
    }

    public int getRefType() {
        return refType;
    }

    public void setRefType(int refType) {
        this.refType = refType;
    }

    public AdviceEntity getRefArticle() {
        return refArticle;
    }

    public void setRefArticle(AdviceEntity refArticle) {
        this.refArticle = refArticle;
    }

    public VideoEntity getRefStudyMaterial() {
        return refStudyMaterial;
    }

    public void setRefStudyMaterial(VideoEntity refStudyMaterial) {
        this.refStudyMaterial = refStudyMaterial;
    }

    public TeachingPlanDetailEntity getManIndexSearchVo() {
        return manIndexSearchVo;
    }

    public void setManIndexSearchVo(TeachingPlanDetailEntity manIndexSearchVo) {
        this.manIndexSearchVo = manIndexSearchVo;
    }

    public VenuesInfoResultEntity.VenuesvoBean.CityTennisActivitySearchVos getCityTennisActivitySearchVo() {
        return cityTennisActivitySearchVo;
    }

    public void setCityTennisActivitySearchVo(VenuesInfoResultEntity.VenuesvoBean.CityTennisActivitySearchVos cityTennisActivitySearchVo) {
        this.cityTennisActivitySearchVo = cityTennisActivitySearchVo;
    }

    public ProductBean getCityTennisProductSearchVo() {
        return cityTennisProductSearchVo;
    }

    public void setCityTennisProductSearchVo(ProductBean cityTennisProductSearchVo) {
        this.cityTennisProductSearchVo = cityTennisProductSearchVo;
    }

    /** Whether the user expanded the full text of this item (kept on the item, not the view). */
    private boolean hasClose;

    /**
     * Starts false on each new instance, so articles rebuilt from a fresh reply lose any earlier
     * choice.
     */
    public boolean isHasClose() {
        return hasClose;
    }

    public void setHasClose(boolean hasClose) {
        this.hasClose = hasClose;
    }
}
