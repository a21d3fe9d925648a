/*
 * Describes one pairing between two sides, a and b, within a match. Each side has an id, photo,
 * name and score held as strings, alongside score state, court, order and result fields. Most
 * remaining fields are int switches for individual buttons, and showBottomView folds seven of them
 * into one answer on whether any action button applies. It is Serializable, so
 * MatchScheduleSearchVos can carry lists of it through Java serialization. Each side's fields are
 * reachable through two accessor spellings, such as getaId and getAId, which read and write the
 * same field.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

public class MatchVsSearchVos implements Serializable {

    /**
     * The a-side and b-side fields mirror each other one for one. Scores are strings, so comparing
     * them numerically needs parsing first.
     */
    private String matchVsId;
    private String aId;
    private String aPhoto;
    private String aName;
    private String aScore;
    private String bId;
    private String bPhoto;
    private String bName;
    private String bScore;
    private String scoreState;
    private String isOpne;
    private String courtSn;
    private String skuOrderId;
    /**
     * isWin is an int that reads 0 when never set, unlike the String fields around it, which read
     * null.
     */
    private int isWin;
    private String matchId;
    private int isShowSkuButton;
    /**
     * Button flags are ints that showBottomView adds up rather than booleans, so any positive
     * value counts as showing that button.
     */
    private int isShowAtButton;
    private int isShowScoreButton;
    private int isShowViewSku;

    /**
     * sn and every field declared after it are left out of toString.
     */
    private String sn;
    private int isShowScoreEditButton;
    private int isShowCourtSnButton;
    private int isShowPaySkuButton;

    private int isShowScoreSubmitButton;

    private int isShowViewSku2;
    private int isShowScoreViewButton;

    private int isShowScoreReportedButton;
    /**
     * axbSecretNo and venuesIds have package access, so code in this package can assign them
     * without the setters.
     */
    String axbSecretNo;

    public String getAxbSecretNo() {
        return axbSecretNo;
    }

    public void setAxbSecretNo(String axbSecretNo) {
        this.axbSecretNo = axbSecretNo;
    }

    String venuesIds;

    public String getVenuesIds() {
        return venuesIds;
    }

    public void setVenuesIds(String venuesIds) {
        this.venuesIds = venuesIds;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getIsShowScoreEditButton() {
        return isShowScoreEditButton;
    }

    public void setIsShowScoreEditButton(int isShowScoreEditButton) {
        this.isShowScoreEditButton = isShowScoreEditButton;
    }

    public int getIsShowCourtSnButton() {
        return isShowCourtSnButton;
    }

    public void setIsShowCourtSnButton(int isShowCourtSnButton) {
        this.isShowCourtSnButton = isShowCourtSnButton;
    }

    public int getIsShowPaySkuButton() {
        return isShowPaySkuButton;
    }

    public void setIsShowPaySkuButton(int isShowPaySkuButton) {
        this.isShowPaySkuButton = isShowPaySkuButton;
    }

    public int getIsShowScoreReportedButton() {
        return isShowScoreReportedButton;
    }

    public void setIsShowScoreReportedButton(int isShowScoreReportedButton) {
        this.isShowScoreReportedButton = isShowScoreReportedButton;
    }

    public int getIsShowViewSku2() {
        return isShowViewSku2;
    }

    public void setIsShowViewSku2(int isShowViewSku2) {
        this.isShowViewSku2 = isShowViewSku2;
    }

    public int getIsShowScoreViewButton() {
        return isShowScoreViewButton;
    }

    public void setIsShowScoreViewButton(int isShowScoreViewButton) {
        this.isShowScoreViewButton = isShowScoreViewButton;
    }

    /**
     * Lowercase-prefix accessors. The uppercase pairs further down, such as getAId, touch the same
     * fields, and JavaBeans introspection treats the two spellings as separate properties, aId and
     * AId. A rename must keep both in step.
     */
    public String getaId() {
        return aId;
    }

    public void setaId(String aId) {
        this.aId = aId;
    }

    public String getaPhoto() {
        return aPhoto;
    }

    public void setaPhoto(String aPhoto) {
        this.aPhoto = aPhoto;
    }

    public String getaName() {
        return aName;
    }

    public void setaName(String aName) {
        this.aName = aName;
    }

    public String getaScore() {
        return aScore;
    }

    public void setaScore(String aScore) {
        this.aScore = aScore;
    }

    public String getbId() {
        return bId;
    }

    public void setbId(String bId) {
        this.bId = bId;
    }

    public String getbPhoto() {
        return bPhoto;
    }

    public void setbPhoto(String bPhoto) {
        this.bPhoto = bPhoto;
    }

    public String getbName() {
        return bName;
    }

    public void setbName(String bName) {
        this.bName = bName;
    }

    public String getbScore() {
        return bScore;
    }

    public void setbScore(String bScore) {
        this.bScore = bScore;
    }

    public int getIsShowScoreSubmitButton() {
        return isShowScoreSubmitButton;
    }

    public void setIsShowScoreSubmitButton(int isShowScoreSubmitButton) {
        this.isShowScoreSubmitButton = isShowScoreSubmitButton;
    }

    @Override
    public String toString() {
        // Prints the first nineteen declared fields, from matchVsId to isShowViewSku. sn,
        // axbSecretNo, venuesIds and the later button flags are not shown.
        return "MatchVsSearchVos{" +
                "matchVsId='" + matchVsId + '\'' +
                ", aId='" + aId + '\'' +
                ", aPhoto='" + aPhoto + '\'' +
                ", aName='" + aName + '\'' +
                ", aScore='" + aScore + '\'' +
                ", bId='" + bId + '\'' +
                ", bPhoto='" + bPhoto + '\'' +
                ", bName='" + bName + '\'' +
                ", bScore='" + bScore + '\'' +
                ", scoreState='" + scoreState + '\'' +
                ", isOpne='" + isOpne + '\'' +
                ", courtSn='" + courtSn + '\'' +
                ", skuOrderId='" + skuOrderId + '\'' +
                ", isWin=" + isWin +
                ", matchId='" + matchId + '\'' +
                ", isShowSkuButton=" + isShowSkuButton +
                ", isShowAtButton=" + isShowAtButton +
                ", isShowScoreButton=" + isShowScoreButton +
                ", isShowViewSku=" + isShowViewSku +
                '}';
    }

    public int getIsShowSkuButton() {
        return isShowSkuButton;
    }

    public void setIsShowSkuButton(int isShowSkuButton) {
        this.isShowSkuButton = isShowSkuButton;
    }

    public int getIsShowAtButton() {
        return isShowAtButton;
    }

    public void setIsShowAtButton(int isShowAtButton) {
        this.isShowAtButton = isShowAtButton;
    }

    public int getIsShowScoreButton() {
        return isShowScoreButton;
    }

    public void setIsShowScoreButton(int isShowScoreButton) {
        this.isShowScoreButton = isShowScoreButton;
    }

    public int getIsShowViewSku() {
        return isShowViewSku;
    }

    public void setIsShowViewSku(int isShowViewSku) {
        this.isShowViewSku = isShowViewSku;
    }

    public String getMatchVsId() {
        return matchVsId;
    }

    public void setMatchVsId(String matchVsId) {
        this.matchVsId = matchVsId;
    }

    /**
     * Uppercase-prefix duplicates of the getaId family above, backed by the same fields, so a
     * write through either spelling is seen by both.
     */
    public String getAId() {
        return aId;
    }

    public void setAId(String aId) {
        this.aId = aId;
    }

    public String getAPhoto() {
        return aPhoto;
    }

    public void setAPhoto(String aPhoto) {
        this.aPhoto = aPhoto;
    }

    public String getAName() {
        return aName;
    }

    public void setAName(String aName) {
        this.aName = aName;
    }

    public String getAScore() {
        return aScore;
    }

    public void setAScore(String aScore) {
        this.aScore = aScore;
    }

    public String getBId() {
        return bId;
    }

    public void setBId(String bId) {
        this.bId = bId;
    }

    public String getBPhoto() {
        return bPhoto;
    }

    public void setBPhoto(String bPhoto) {
        this.bPhoto = bPhoto;
    }

    public String getBName() {
        return bName;
    }

    public void setBName(String bName) {
        this.bName = bName;
    }

    public String getBScore() {
        return bScore;
    }

    public void setBScore(String bScore) {
        this.bScore = bScore;
    }

    public String getScoreState() {
        return scoreState;
    }

    public void setScoreState(String scoreState) {
        this.scoreState = scoreState;
    }

    public String getIsOpne() {
        return isOpne;
    }

    public void setIsOpne(String isOpne) {
        this.isOpne = isOpne;
    }

    public String getCourtSn() {
        return courtSn;
    }

    public void setCourtSn(String courtSn) {
        this.courtSn = courtSn;
    }

    public String getSkuOrderId() {
        return skuOrderId;
    }

    public void setSkuOrderId(String skuOrderId) {
        this.skuOrderId = skuOrderId;
    }

    public int getIsWin() {
        return isWin;
    }

    public void setIsWin(int isWin) {
        this.isWin = isWin;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    //是否显示操作按钮
    public boolean showBottomView() {
        // Sums seven flags and tests for a positive total. With isShowSkuButton at 1 and the rest
        // at 0 the sum is 1, giving true; with all at 0 it is false. A negative flag can offset a
        // positive one, since 1 plus -1 gives 0 and false. isShowScoreButton,
        // isShowScoreEditButton, isShowCourtSnButton and isShowScoreViewButton are not in the sum,
        // so setting only those still yields false.
        int buttonCount = isShowSkuButton + isShowAtButton + isShowScoreSubmitButton + isShowViewSku2 + isShowViewSku + isShowScoreReportedButton + isShowPaySkuButton;
        return buttonCount > 0;
    }
}
