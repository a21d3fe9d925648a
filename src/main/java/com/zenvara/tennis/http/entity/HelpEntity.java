/*
 * Holds a help entry as two strings, name and type. Both are null until set, and no checks are
 * made.
 */
package com.zenvara.tennis.http.entity;

public class HelpEntity {

    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
