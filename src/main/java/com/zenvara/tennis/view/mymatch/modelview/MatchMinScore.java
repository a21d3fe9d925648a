package com.zenvara.tennis.view.mymatch.modelview;

import com.zenvara.eshow.util.ESStrUtil;

/**
 * One set's small scores of a match: side A and side B, as typed in a
 * MatchManageAgainstResultRowEditModelView row.
 */
public class MatchMinScore {
    private String a;
    private String b;

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    /**
     * "A:B", e.g. "6:4"; empty when either side is missing, so blank rows drop out of the
     * submitted list.
     */
    public String toScore() {
        if (ESStrUtil.isEmpty(a) || ESStrUtil.isEmpty(b)) {
            return "";
        }
        return a + ":" + b;
    }
}
