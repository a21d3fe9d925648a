/*
 * Holds a province's id and name as two strings, each null until its setter runs; nothing is
 * validated.
 */
package com.syvolio.main.entity;

/**
 * 省份
 */
public class ProvinceBean {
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
