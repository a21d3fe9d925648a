package com.syvolio.main.entity;

/**
 * 教练认证状态：0 可申请，2 审核中/未通过（看 msg），3 已是教练
 */
public class IdentifyEntity {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
