/*
 * Holds a city's id, display name and jianpin as plain strings set and read through accessors.
 * Unset fields stay null, and nothing here derives jianpin from the name.
 */
package com.syvolio.main.entity;

/**
 * 城市：id、名称与简拼（按简拼分组索引）
 */
public class CityEntity {
    private String id;
    private String name;
    private String jianpin;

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

    public String getJianpin() {
        return jianpin;
    }

    public void setJianpin(String jianpin) {
        this.jianpin = jianpin;
    }
}
