package com.zenvara.tennis.http.entity;

import java.util.List;

/**
 * Groups a list of course templates under a start time, times, and an end time, endTimes. Both
 * times are plain strings such as "08:00". Nothing here parses the times or checks them against
 * each other.
 */
public class Coursetemplatelistvos {

    /**
     * courseTemplateVos : [{"id":"4c7d9a2d62844b1cb4bf5fa00ff52828","venuesId":"xzsyBdthvwE"}]
     * times : 08:00
     * endTimes : 01:00
     */

    private String times;
    /**
     * Kept as text exactly as received. No ordering against times is enforced, so callers must
     * parse it themselves if they compare times.
     */
    private String endTimes;
    private List<CourseTemplateVos> courseTemplateVos;

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public List<CourseTemplateVos> getCourseTemplateVos() {
        return courseTemplateVos;
    }

    public void setCourseTemplateVos(List<CourseTemplateVos> courseTemplateVos) {
        this.courseTemplateVos = courseTemplateVos;
    }

    public String getEndTimes() {
        return endTimes;
    }

    public void setEndTimes(String endTimes) {
        this.endTimes = endTimes;
    }


}
