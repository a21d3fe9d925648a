/*
 * Holds a district's id and name as two strings; each stays null until its setter is called.
 */
package com.syvolio.main.entity;

/**
 * 区县
 */
public class DistrictEntity {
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
