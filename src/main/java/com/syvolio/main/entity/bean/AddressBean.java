/*
 * Holds one delivery address: contact name and phone, three region ids, a city name, the street
 * text, an int default marker and a boolean selection flag. The region ids and cityName are
 * independent strings, so nothing keeps the displayed name in step with cityId. Implementing
 * Serializable lets it be written whole by Java serialization.
 */
package com.syvolio.main.entity.bean;

import java.io.Serializable;

/**
 * 收货地址：defaultState 1 为默认地址；selected 只在地址列表中标记当前选中项
 */
public class AddressBean implements Serializable {
    private String id;
    private String contactName;
    private String contactPhone;
    private String provinceId;
    private String cityId;
    private String districtId;
    private String cityName;
    private String address;
    /**
     * An int, not a boolean; an address that omits it reads 0.
     */
    private int defaultState;
    /**
     * Starts false on each new instance. Setting it on one address does not clear it on the
     * others, so list code must reset the rest itself.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDefaultState() {
        return defaultState;
    }

    public void setDefaultState(int defaultState) {
        this.defaultState = defaultState;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
