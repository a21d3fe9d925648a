/*
 * Describes one child profile: identity, photo, sex code, birthday, city, school, parent name,
 * mobile and an ID card number. The class and its nested City both implement Serializable, and the
 * city field needs that for a ChildrenInfo to serialize at all. Fields start null or 0, and
 * setters store values unchanged with no checks.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

public class ChildrenInfo implements Serializable {

    private String id;
    private String name;
    private String photo;
    /**
     * The sex value is an int code, not a boolean. Its default of 0 is also what an unset value
     * reads as.
     */
    private int male;
    /**
     * The birthday is kept as a String, so no date parsing or validation happens here.
     */
    private String birthday;
    private City city;
    private String school;
    private String parentName;
    private String mobile;
    private String idCard;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getMale() {
        return male;
    }

    public void setMale(int male) {
        this.male = male;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Keeps only an id and a shortName for the city. It must stay Serializable because
     * ChildrenInfo holds it as a field.
     */
    public static class City implements Serializable {

        private String id;
        private String shortName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

    }
}
