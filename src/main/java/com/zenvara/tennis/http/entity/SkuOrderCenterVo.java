/*
 * Serializable summary of one court order: ids (id, sn, venuesId), a name, and int codes for type,
 * order state, cancel type, venue state and member state, plus its Skuorderitemvos lines. It does
 * not extend Result, so it holds no status or message of its own.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;
import java.util.List;

public class SkuOrderCenterVo implements Serializable {

    private String id;
    private String sn;
    private String name;
    private int type;
    /**
     * Every int code here reads 0 when never set, so a 0 cannot be told apart from a missing
     * value.
     */
    private int state;
    private int cancelType;
    private String venuesId;
    private int venuesState;
    private int skuMemberState;
    /**
     * The element type is Skuorderitemvos, not the SkuOrderItemVosBean used by the booking and
     * appointment lists, so the two kinds of lines are not interchangeable.
     */
    private List<Skuorderitemvos> skuOrderItemVos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCancelType() {
        return cancelType;
    }

    public void setCancelType(int cancelType) {
        this.cancelType = cancelType;
    }

    public String getVenuesId() {
        return venuesId;
    }

    public void setVenuesId(String venuesId) {
        this.venuesId = venuesId;
    }

    public int getVenuesState() {
        return venuesState;
    }

    public void setVenuesState(int venuesState) {
        this.venuesState = venuesState;
    }

    public int getSkuMemberState() {
        return skuMemberState;
    }

    public void setSkuMemberState(int skuMemberState) {
        this.skuMemberState = skuMemberState;
    }

    public List<Skuorderitemvos> getSkuOrderItemVos() {
        return skuOrderItemVos;
    }

    public void setSkuOrderItemVos(List<Skuorderitemvos> skuOrderItemVos) {
        this.skuOrderItemVos = skuOrderItemVos;
    }

}
