/*
 * A venue's id and display name as a plain getter/setter holder, with no checks on either value.
 */
package com.syvolio.main.entity.bean;

/**
 * 场馆（申请教练时选择所属场馆）
 */
public class ManVenuesBean {
    private String id;
    private String name;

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
}
