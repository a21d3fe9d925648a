/*
 * Holds a coach's authentication details. These are name, ID card, photo and coach image strings,
 * education and speciality as int codes, a qualifications string and an enabled int. It is
 * Serializable, with only String and int fields. Setters store values unchanged, and no field is
 * checked here.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

public class CoachAuthenticationInfo implements Serializable {

    private String name;
    private String idCard;
    private String photo;
    private String coachImg;
    /**
     * Education and speciality are int codes whose meanings are not defined in this class. Unset
     * values read as 0.
     */
    private int education;
    private int speciality;
    private String qualifications;
    /**
     * enabled is an int, not a boolean, so callers must compare it against a number.
     */
    private int enabled;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCoachImg() {
        return coachImg;
    }

    public void setCoachImg(String coachImg) {
        this.coachImg = coachImg;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public int getSpeciality() {
        return speciality;
    }

    public void setSpeciality(int speciality) {
        this.speciality = speciality;
    }

    public String getQualifications() {
        return qualifications;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

}
