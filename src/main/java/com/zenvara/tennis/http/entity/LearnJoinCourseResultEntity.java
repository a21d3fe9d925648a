/*
 * Result subclass holding the join-class weekly timetable as nested lists of days, each day
 * pairing time strings with lessons. Nothing here keeps a day's two lists the same length or in
 * matching order. CourseVos objects carry both the loaded lesson data and the user's current
 * selection flags.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

/**
 * 拼班课程表：一周每天一项
 */
public class LearnJoinCourseResultEntity extends Result {
    /**
     * Null until set. The getter returns the stored list itself, so adding or removing days
     * through it changes this object.
     */
    private List<Courselistvos> courselistvos;

    public List<Courselistvos> getCourselistvos() {
        return courselistvos;
    }

    public void setCourselistvos(List<Courselistvos> courselistvos) {
        this.courselistvos = courselistvos;
    }

    /**
     * 一天：times 为当天的时间点，courseVos 为当天各节课
     */
    public static class Courselistvos {
        private List<String> times;
        private List<CourseVos> courseVos;

        public List<String> getTimes() {
            return times;
        }

        public void setTimes(List<String> times) {
            this.times = times;
        }

        public List<CourseVos> getCourseVos() {
            return courseVos;
        }

        public void setCourseVos(List<CourseVos> courseVos) {
            this.courseVos = courseVos;
        }

        /**
         * 一节课：num 为人数上限，nowNum 为已报人数；chuck（已选）与 enable（可选）只在客户端使用
         */
        public static class CourseVos {
            private String id;
            private String startTime;
            private String endTime;
            /**
             * num and nowNum are independent ints. Nothing here compares them or clears enable
             * when nowNum reaches num, so a full lesson with num 6 and nowNum 6 stays enabled
             * unless the caller changes it.
             */
            private int num;
            private int nowNum;
            private boolean chuck;
            /**
             * enable starts true and chuck starts false, so a newly built lesson is selectable and
             * unselected until the client changes either flag.
             */
            private boolean enable = true;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getNowNum() {
                return nowNum;
            }

            public void setNowNum(int nowNum) {
                this.nowNum = nowNum;
            }

            public boolean isChuck() {
                return chuck;
            }

            public void setChuck(boolean chuck) {
                this.chuck = chuck;
            }

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }
        }
    }
}
