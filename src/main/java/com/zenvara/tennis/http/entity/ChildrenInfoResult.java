/*
 * Response wrapper that adds one ChildrenInfo record, in the field childreninfo, to what Result
 * already carries.
 */
package com.zenvara.tennis.http.entity;

public class ChildrenInfoResult extends Result {


    private ChildrenInfo childreninfo;

    public ChildrenInfo getChildreninfo() {
        return childreninfo;
    }

    public void setChildreninfo(ChildrenInfo childreninfo) {
        this.childreninfo = childreninfo;
    }
}
