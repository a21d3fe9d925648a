/*
 * Holds one detail record whose fields cover prices, content, flags and nested records, with a
 * getter and setter for each. Most getters return the stored value unchanged. getPrice and
 * getMemberPrice pass the raw strings through FormatDataUtils.removePoint on each read.
 * getMemberDiscountFee works out a price gap from the same raw strings unless uesrMenuType is 1 to
 * 4. The record nests a TrainingEntity and lists of UserInfoBean, CourseEntity and VideoEntity,
 * while VideoEntity and VideoDetailEntity hold lists of this type and overwrite its dataType when
 * they build their groups.
 */
package com.syvolio.main.entity;

import com.syvolio.man.utils.FormatDataUtils;
import com.syvolio.main.entity.bean.CourseEntity;
import com.syvolio.main.entity.bean.UserInfoBean;
import com.syvolio.main.httplib.model.BaseManBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Every field starts as null or 0 until a setter runs. An unset tollType therefore reads 0, which
 * the comment on that field marks as paid, and an unset hasBought, num or score also reads 0.
 */
public class TeachingPlanDetailEntity extends BaseManBean{
    private String id;
    /**教案Id 活动Id 商品Id**/
    private String studyMenuId;
    /**素材包Id**/
    private String studyFootagePackId;
    private String iverticalImg;
    private String img;
    private String name;
    private String discription;
    /**
     * Kept raw: getPrice formats only its return value, and getMemberDiscountFee parses this
     * string directly, so it has to be numeric whenever memberPrice is also set and uesrMenuType
     * is outside 1 to 4.
     */
    private String price;
    private int comeType;
    /**免费1 付费0**/
    private int tollType;
    /**赠送积分**/
    private int score;
    /**
     * Paired with price in getMemberDiscountFee; if either is null the discount comes back as "0"
     * and no parse is tried.
     */
    private String memberPrice;
    private int num;
    /**
     * Read by getMemberDiscountFee: 1, 2, 3 or 4 forces a discount of "0", while 0 (the default)
     * or any other value lets the gap be computed.
     */
    private int uesrMenuType;
    /**应用区分 教案：1，素材包：2，培训商品：3，培训活动：4，研学商品：5 素材：6**/
    private int dataType;
    private int hasBought;
    /***活动内容分享图片**/
    private String shareImg;
    /**培训活动信息**/
    private TrainingEntity cityTennisActivityVo;/**活动供应商**/
    /**
     * By Javadoc rules the doc comment that trails the previous line attaches to this field, not
     * to cityTennisActivityVo.
     */
    private List<UserInfoBean> masterSearchVos;
    /***活动详情-活动内容*/
    private String fullContent;
    /**服务类型**/
    private int allowStatus;
    private String type;
    /**研学标签：1热销，2推荐，3热门，5新书推荐**/
    private int isHot;
    /** 内容类型0  文本类型/type 1  type为其他类型接口返回的数据**/
    private String content;
    private List<CourseEntity> studyProcessSimpleVos;/**素材**/
    /**
     * Likewise the doc comment after studyProcessSimpleVos on the line above describes this field.
     */
    private List<VideoEntity> studyMaterialSimpVos;
    private String studyMenuName;

    public String getFullContent() {
        return fullContent;
    }

    public void setFullContent(String fullContent) {
        this.fullContent = fullContent;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public List<UserInfoBean> getMasterSearchVos() {
        return masterSearchVos;
    }

    public void setMasterSearchVos(List<UserInfoBean> masterSearchVos) {
        this.masterSearchVos = masterSearchVos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStudyMenuId() {
        return studyMenuId;
    }

    public void setStudyMenuId(String studyMenuId) {
        this.studyMenuId = studyMenuId;
    }

    public String getStudyFootagePackId() {
        return studyFootagePackId;
    }

    public void setStudyFootagePackId(String studyFootagePackId) {
        this.studyFootagePackId = studyFootagePackId;
    }

    public String getIverticalImg() {
        return iverticalImg;
    }

    public void setIverticalImg(String iverticalImg) {
        this.iverticalImg = iverticalImg;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

    public int getComeType() {
        return comeType;
    }

    public void setComeType(int comeType) {
        this.comeType = comeType;
    }

    public int getTollType() {
        return tollType;
    }

    public void setTollType(int tollType) {
        this.tollType = tollType;
    }

    /**
     * Formatting happens on each read and never rewrites the field; how a null price comes out is
     * decided inside removePoint.
     */
    public String getPrice() {
        return FormatDataUtils.removePoint(price);
    }

    public int getAllowStatus() {
        return allowStatus;
    }

    public void setAllowStatus(int allowStatus) {
        this.allowStatus = allowStatus;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Same read-time formatting as getPrice, applied to memberPrice.
     */
    public String getMemberPrice() {
        return FormatDataUtils.removePoint(memberPrice);
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }


    /**
     * Works from the raw price fields, not from getPrice and getMemberPrice. Example: uesrMenuType
     * 0, price "30" and memberPrice "25.5" give 30.0 minus 25.5, plain string "4.5", then
     * removePoint. With uesrMenuType 3 it returns "0" before either string is parsed.
     */
    public String getMemberDiscountFee(){
        if(uesrMenuType == 1 || uesrMenuType == 2 || uesrMenuType == 3 || uesrMenuType == 4){
            return "0";
        }
        // Both strings must parse as doubles, or NumberFormatException propagates. abs() drops
        // the sign, so a member price above the list price still gives a positive gap. The gap is
        // taken in decimal and formatted the same way as getPrice, so "10.1" and "10" give 0.1.
        if(price != null && memberPrice != null){
            return FormatDataUtils.removePoint(BigDecimal.valueOf(Double.parseDouble(price))
                    .subtract(BigDecimal.valueOf(Double.parseDouble(memberPrice))).abs().toPlainString());
        }else {
            // Reached when either string is null, where Double.parseDouble would otherwise throw
            // NullPointerException.
            return "0";
        }
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getNum() {
        return num;
    }

    public int getHasBought() {
        return hasBought;
    }

    public void setHasBought(int hasBought) {
        this.hasBought = hasBought;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getUesrMenuType() {
        return uesrMenuType;
    }

    public void setUesrMenuType(int uesrMenuType) {
        this.uesrMenuType = uesrMenuType;
    }

    /**
     * VideoEntity and VideoDetailEntity write 1 or 2 here each time their getAffiliationBeans
     * runs, replacing any value a setter gave earlier.
     */
    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CourseEntity> getStudyProcessSimpleVos() {
        return studyProcessSimpleVos;
    }

    public void setStudyProcessSimpleVos(List<CourseEntity> studyProcessSimpleVos) {
        this.studyProcessSimpleVos = studyProcessSimpleVos;
    }

    public List<VideoEntity> getStudyMaterialSimpVos() {
        return studyMaterialSimpVos;
    }

    public void setStudyMaterialSimpVos(List<VideoEntity> studyMaterialSimpVos) {
        this.studyMaterialSimpVos = studyMaterialSimpVos;
    }

    public String getStudyMenuName() {
        return studyMenuName;
    }

    public void setStudyMenuName(String studyMenuName) {
        this.studyMenuName = studyMenuName;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public TrainingEntity getCityTennisActivityVo() {
        return cityTennisActivityVo;
    }

    public void setCityTennisActivityVo(TrainingEntity cityTennisActivityVo) {
        this.cityTennisActivityVo = cityTennisActivityVo;
    }
}
