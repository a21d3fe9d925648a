/*
 * Pairs an id with a list of LearnOrderSubmitInfo entries and implements Serializable. The list is
 * stored and returned by reference, and both fields stay null until set.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;
import java.util.List;

public class splicingsearchvo implements Serializable {

    private String id;
    private List<LearnOrderSubmitInfo> splicingVos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<LearnOrderSubmitInfo> getSplicingVos() {
        return splicingVos;
    }

    public void setSplicingVos(List<LearnOrderSubmitInfo> splicingVos) {
        this.splicingVos = splicingVos;
    }
}
