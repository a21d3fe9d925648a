/*
 * A plain Serializable holder for one job posting. It carries the company name and logo, salary
 * text, a full-time or part-time tag, the venue and city, the posting time, the body text, and a
 * contact name and phone. Each field is set and read as given, with no checks or derived values.
 */
package com.syvolio.main.entity.bean;

/**
 * 招聘信息：tag 为 1 表示全职，否则兼职
 */
public class RecruitBean implements java.io.Serializable {
    private String id;
    private String name;
    private String logo;
    /**
     * Free text as delivered rather than a number, so it must be parsed before any comparison by
     * amount.
     */
    private String salary;
    /**
     * An unset tag stays 0, which falls into the non-1 case and reads as part-time.
     */
    private int tag;
    private String venuesName;
    private String venuesAddress;
    private String cityShortName;
    /**
     * A string as delivered; it is not parsed into a date here.
     */
    private String addTime;
    private String content;
    private String consignee;
    private String phone;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getVenuesName() {
        return venuesName;
    }

    public void setVenuesName(String venuesName) {
        this.venuesName = venuesName;
    }

    public String getVenuesAddress() {
        return venuesAddress;
    }

    public void setVenuesAddress(String venuesAddress) {
        this.venuesAddress = venuesAddress;
    }

    public String getCityShortName() {
        return cityShortName;
    }

    public void setCityShortName(String cityShortName) {
        this.cityShortName = cityShortName;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
