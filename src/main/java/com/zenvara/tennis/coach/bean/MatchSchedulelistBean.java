/*
 * Models a list of match schedule rounds, and each round has its own list of pairings between an a
 * side and a b side. The outer object carries a message, a status string and the round list. Each
 * round holds ids, a name, type, state, end time, countdown text, a flags value and its pairings.
 * Each pairing holds both sides' ids, names, photos and scores, plus a set of int switches for
 * buttons. The only logic is isShowBottomView, which turns seven of those switches into a single
 * yes or no, and all three levels implement Serializable.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A mutable holder with no constructor of its own, so every String and List field is null until
 * its setter runs.
 */
public class MatchSchedulelistBean implements Serializable{
    private String msg;
    private String status;

    /**
     * Null until set. The getter returns the stored list itself, so edits to it change this bean.
     */
    private List<MatchScheduleSearchVosBean> matchScheduleSearchVos;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<MatchScheduleSearchVosBean> getMatchScheduleSearchVos() {
        return matchScheduleSearchVos;
    }

    public void setMatchScheduleSearchVos(List<MatchScheduleSearchVosBean> matchScheduleSearchVos) {
        this.matchScheduleSearchVos = matchScheduleSearchVos;
    }

    /**
     * Static nested, so rounds can exist without an outer list object. The pairing type inside it,
     * by contrast, is an inner class bound to an instance of this one.
     */
    public static class MatchScheduleSearchVosBean implements Serializable{

        /**
         * The countdown accessors come before their field. Java allows members in any order, so
         * this changes nothing at runtime.
         */
        public String getCountdownTimes() {
            return countdownTimes;
        }

        public void setCountdownTimes(String countdownTimes) {
            this.countdownTimes = countdownTimes;
        }

        /**
         * Countdown and end time are kept as raw strings, and nothing here parses or checks their
         * format.
         */
        private String countdownTimes;
        private String endTime;

        /**
         * Starts at -1 instead of Java's default 0, so a round that never had setFlags called
         * reads -1, which differs from the 0 an uninitialised int would give.
         */
        int flags=-1;//判断是否所有的都是不可点击

        public int getFlags() {
            return flags;
        }

        public void setFlags(int flags) {
            this.flags = flags;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        private String matchCategory;
        private String matchId;
        private String matchScheduleId;
        private String matchScheduleName;
        /**
         * Unlike the other descriptive fields this is an int, so it reads 0 until set and can
         * never be null.
         */
        private int matchScheduleType;
        private String matchState;
        private String matchType;
        /**
         * The pairings for this round, null until set. Its elements must be created through an
         * instance of this round class because their type is an inner class.
         */
        private List<MatchVsSearchVosBean> matchVsSearchVos;

        public String getMatchCategory() {
            return matchCategory;
        }

        public void setMatchCategory(String matchCategory) {
            this.matchCategory = matchCategory;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public String getMatchScheduleId() {
            return matchScheduleId;
        }

        public void setMatchScheduleId(String matchScheduleId) {
            this.matchScheduleId = matchScheduleId;
        }

        public String getMatchScheduleName() {
            return matchScheduleName;
        }

        public void setMatchScheduleName(String matchScheduleName) {
            this.matchScheduleName = matchScheduleName;
        }

        public int getMatchScheduleType() {
            return matchScheduleType;
        }

        public void setMatchScheduleType(int matchScheduleType) {
            this.matchScheduleType = matchScheduleType;
        }

        public String getMatchState() {
            return matchState;
        }

        public void setMatchState(String matchState) {
            this.matchState = matchState;
        }

        public String getMatchType() {
            return matchType;
        }

        public void setMatchType(String matchType) {
            this.matchType = matchType;
        }

        public List<MatchVsSearchVosBean> getMatchVsSearchVos() {
            return matchVsSearchVos;
        }

        public void setMatchVsSearchVos(List<MatchVsSearchVosBean> matchVsSearchVos) {
            this.matchVsSearchVos = matchVsSearchVos;
        }

        /**
         * A non-static inner class, so each instance keeps a hidden reference to the round that
         * created it and is built as round.new MatchVsSearchVosBean(). Serializing a pairing also
         * serializes that enclosing round, so the round type has to stay Serializable for pairings
         * to serialize.
         */
        public class MatchVsSearchVosBean implements Serializable {

            /**
             * Fields prefixed a and b describe the two sides of one pairing. Scores are strings,
             * so no arithmetic is done on them here.
             */
            private String aId;
            private String aName;
            private String aPhoto;
            private String aScore;
            private String bId;
            private String bName;
            private String bPhoto;
            private String bScore;
            private String courtSn;//场地编号

            /**
             * The isShow fields are int switches, not booleans. isShowBottomView adds seven of
             * them, so only their sum matters there, not whether each is exactly 1.
             */
            private int isShowAtButton;//是否要显示约战
            private int isShowCourtSnButton;//是否显示场地编号
            private int isShowPaySkuButton;//是否显示付款按钮

            private int isShowScoreEditButton;//是否显示编辑比分按钮
            private int isShowScoreReportedButton;//是否显示情况介绍按钮
            private int isShowScoreSubmitButton;//是否显示上报比分按钮

            private int isShowScoreViewButton;//是否显示查看比分
            private int isShowSkuButton;//是否显示预定场地按钮
            private int isShowViewSku;//是否显示查看预定
            private int isShowViewSku2;//是否显示查看预定2
            /**
             * Also an int switch, but not one of the seven that isShowBottomView counts.
             */
            private int isWin;//判断该人是不是获胜
            private String matchId;
            private String matchVsId;
            /**
             * Score state, order id, sn and venue ids are plain strings, and venuesIds is a single
             * string rather than a list.
             */
            private String scoreState;
            private String skuOrderId;
            private String sn;
            private String venuesIds;

            private boolean showBottomView;//是否显示底部布局

            /**
             * Recomputes the answer from the current switches on every call instead of reading a
             * stored value.
             */
            public boolean isShowBottomView() {
                // Sums seven switches: sku, at, score submit, view sku 2, view sku, score reported
                // and pay sku. Court sn, score edit, score view and isWin are left out. For
                // example, isShowSkuButton at 1 with the rest at 0 gives 1, so the bottom view
                // shows, and all 0 gives false.
                int count=isShowSkuButton+isShowAtButton+isShowScoreSubmitButton+isShowViewSku2+
                        isShowViewSku+isShowScoreReportedButton+isShowPaySkuButton;
                // The test is on the total, so opposite values cancel: a 1 and a -1 sum to 0 and
                // return false even though one switch is set.
                if(count>0){
                    return true;
                }
                return false;
            }

            /**
             * These lower-case accessors and the upper-case set below (getAId, setAId and so on)
             * read and write the same eight fields, so a value set through one form is returned by
             * the other. Bean tools that derive property names from method names see two names for
             * each field.
             */
            public String getaId() {
                return aId;
            }

            public void setaId(String aId) {
                this.aId = aId;
            }

            public String getaName() {
                return aName;
            }

            public void setaName(String aName) {
                this.aName = aName;
            }

            public String getaPhoto() {
                return aPhoto;
            }

            public void setaPhoto(String aPhoto) {
                this.aPhoto = aPhoto;
            }

            public String getaScore() {
                return aScore;
            }

            public void setaScore(String aScore) {
                this.aScore = aScore;
            }

            public String getbId() {
                return bId;
            }

            public void setbId(String bId) {
                this.bId = bId;
            }

            public String getbName() {
                return bName;
            }

            public void setbName(String bName) {
                this.bName = bName;
            }

            public String getbPhoto() {
                return bPhoto;
            }

            public void setbPhoto(String bPhoto) {
                this.bPhoto = bPhoto;
            }

            public String getbScore() {
                return bScore;
            }

            public void setbScore(String bScore) {
                this.bScore = bScore;
            }

            /**
             * The second accessor form for the same fields as above. If a field is renamed or
             * retyped, both forms must be updated together.
             */
            public String getAId() {
                return aId;
            }

            public void setAId(String aId) {
                this.aId = aId;
            }

            public String getAName() {
                return aName;
            }

            public void setAName(String aName) {
                this.aName = aName;
            }

            public String getAPhoto() {
                return aPhoto;
            }

            public void setAPhoto(String aPhoto) {
                this.aPhoto = aPhoto;
            }

            public String getAScore() {
                return aScore;
            }

            public void setAScore(String aScore) {
                this.aScore = aScore;
            }

            public String getBId() {
                return bId;
            }

            public void setBId(String bId) {
                this.bId = bId;
            }

            public String getBName() {
                return bName;
            }

            public void setBName(String bName) {
                this.bName = bName;
            }

            public String getBPhoto() {
                return bPhoto;
            }

            public void setBPhoto(String bPhoto) {
                this.bPhoto = bPhoto;
            }

            public String getBScore() {
                return bScore;
            }

            public void setBScore(String bScore) {
                this.bScore = bScore;
            }

            public String getCourtSn() {
                return courtSn;
            }

            public void setCourtSn(String courtSn) {
                this.courtSn = courtSn;
            }

            public int getIsShowAtButton() {
                return isShowAtButton;
            }

            public void setIsShowAtButton(int isShowAtButton) {
                this.isShowAtButton = isShowAtButton;
            }

            public int getIsShowCourtSnButton() {
                return isShowCourtSnButton;
            }

            public void setIsShowCourtSnButton(int isShowCourtSnButton) {
                this.isShowCourtSnButton = isShowCourtSnButton;
            }

            public int getIsShowPaySkuButton() {
                return isShowPaySkuButton;
            }

            public void setIsShowPaySkuButton(int isShowPaySkuButton) {
                this.isShowPaySkuButton = isShowPaySkuButton;
            }

            public int getIsShowScoreEditButton() {
                return isShowScoreEditButton;
            }

            public void setIsShowScoreEditButton(int isShowScoreEditButton) {
                this.isShowScoreEditButton = isShowScoreEditButton;
            }

            public int getIsShowScoreReportedButton() {
                return isShowScoreReportedButton;
            }

            public void setIsShowScoreReportedButton(int isShowScoreReportedButton) {
                this.isShowScoreReportedButton = isShowScoreReportedButton;
            }

            public int getIsShowScoreSubmitButton() {
                return isShowScoreSubmitButton;
            }

            public void setIsShowScoreSubmitButton(int isShowScoreSubmitButton) {
                this.isShowScoreSubmitButton = isShowScoreSubmitButton;
            }

            public int getIsShowScoreViewButton() {
                return isShowScoreViewButton;
            }

            public void setIsShowScoreViewButton(int isShowScoreViewButton) {
                this.isShowScoreViewButton = isShowScoreViewButton;
            }

            public int getIsShowSkuButton() {
                return isShowSkuButton;
            }

            public void setIsShowSkuButton(int isShowSkuButton) {
                this.isShowSkuButton = isShowSkuButton;
            }

            public int getIsShowViewSku() {
                return isShowViewSku;
            }

            public void setIsShowViewSku(int isShowViewSku) {
                this.isShowViewSku = isShowViewSku;
            }

            public int getIsShowViewSku2() {
                return isShowViewSku2;
            }

            public void setIsShowViewSku2(int isShowViewSku2) {
                this.isShowViewSku2 = isShowViewSku2;
            }

            public int getIsWin() {
                return isWin;
            }

            public void setIsWin(int isWin) {
                this.isWin = isWin;
            }

            /**
             * Has the same name as the round's matchId but is a separate field, so setting one
             * does not change the other.
             */
            public String getMatchId() {
                return matchId;
            }

            public void setMatchId(String matchId) {
                this.matchId = matchId;
            }

            public String getMatchVsId() {
                return matchVsId;
            }

            public void setMatchVsId(String matchVsId) {
                this.matchVsId = matchVsId;
            }

            public String getScoreState() {
                return scoreState;
            }

            public void setScoreState(String scoreState) {
                this.scoreState = scoreState;
            }

            public String getSkuOrderId() {
                return skuOrderId;
            }

            public void setSkuOrderId(String skuOrderId) {
                this.skuOrderId = skuOrderId;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getVenuesIds() {
                return venuesIds;
            }

            public void setVenuesIds(String venuesIds) {
                this.venuesIds = venuesIds;
            }
        }
    }
}
