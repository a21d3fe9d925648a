/*
 * Serializable record of an activity: id, title, content, numeric fields and two lists of
 * TeachingPlanDetailEntity. Price and member price are stored as doubles but read back as text,
 * while the other numbers are returned unchanged.
 */
package com.syvolio.main.entity.bean;

import com.syvolio.man.utils.FormatDataUtils;
import com.syvolio.main.entity.TeachingPlanDetailEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also serializes both lists, so their elements must be
 * serializable too, or writing fails at runtime.
 */
public class TrainingActivityInfoBean implements Serializable {

    private String id;
    private String title;
    private String content;
    private int growth;
    private String cycle;
    private int state;
    private double price;
    private double memberPrice;
    private double num;
    private double memberDiscountFee;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getGrowth() {
        return growth;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The getter and setter types differ: callers pass a double in but get a String out.
     * String.valueOf on a double always yields decimal text, such as 12.0 giving "12.0". That text
     * goes through FormatDataUtils.removePoint, and its result is returned.
     */
    public String getPrice() {
        return FormatDataUtils.removePoint(String.valueOf(price));
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Same conversion as getPrice, applied to memberPrice. The stored double is never changed by
     * reading it.
     */
    public String getMemberPrice() {
        return FormatDataUtils.removePoint(String.valueOf(memberPrice));
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public double getMemberDiscountFee() {
        return memberDiscountFee;
    }

    public void setMemberDiscountFee(double memberDiscountFee) {
        this.memberDiscountFee = memberDiscountFee;
    }

    /**
     * Declared among the accessors. It has no default, so it is null until set.
     */
    private List<TeachingPlanDetailEntity> studyMenuSearchVos;

    public List<TeachingPlanDetailEntity> getStudyMenuSearchVos() {
        return studyMenuSearchVos;
    }

    public void setStudyMenuSearchVos(List<TeachingPlanDetailEntity> studyMenuSearchVos) {
        this.studyMenuSearchVos = studyMenuSearchVos;
    }

    private List<TeachingPlanDetailEntity> studyFootagePackSearchVos;

    public List<TeachingPlanDetailEntity> getStudyFootagePackSearchVos() {
        return studyFootagePackSearchVos;
    }

    public void setStudyFootagePackSearchVos(List<TeachingPlanDetailEntity> studyFootagePackSearchVos) {
        this.studyFootagePackSearchVos = studyFootagePackSearchVos;
    }
}
