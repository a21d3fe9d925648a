package com.zenvara.tennis.http.entity;

import com.syvolio.main.entity.ChildVideoTypeBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper for a child player's profile. It keeps one nested LittlehorsevaluevoBean next
 * to the inherited Result fields. The bean holds identity, parent, location, level, score,
 * ranking, win and loss figures and a list of tags, most of them as strings. Both classes
 * implement Serializable. Serializing the wrapper writes the bean, and with it the tagSearchVos
 * list and its ChildVideoTypeBean elements, so those must be serializable too. Unlike
 * GameValueFirstResult, nothing here builds derived text: every getter returns its field as
 * stored.
 */
public class LittleHorseResult extends Result implements Serializable{

    /**
     * Holds null until set, so callers must check it before reading the child's details.
     */
    private LittlehorsevaluevoBean littlehorsevaluevo;

    public LittlehorsevaluevoBean getLittlehorsevaluevo() {
        return littlehorsevaluevo;
    }

    public void setLittlehorsevaluevo(LittlehorsevaluevoBean littlehorsevaluevo) {
        this.littlehorsevaluevo = littlehorsevaluevo;
    }

    /**
     * Nested child record. Apart from male, every scalar is a String, so values such as age,
     * scores and ranking stay as text and are never parsed or range-checked here.
     */
    public static class LittlehorsevaluevoBean implements Serializable {

        private String childrenInfoId;
        private String state;
        /**
         * The only int among the scalars, so it reads 0 when unset. No other values are defined in
         * this class.
         */
        private int male;
        private String childrenInfoPhoto;
        private String childrenInfoName;
        /**
         * Age is kept as text rather than a number, so comparing ages needs explicit parsing.
         */
        private String age;
        private String parentsName;
        private String bonus;
        private String train;
        private String scores;
        private String grade;//等级 
        private String cityName;
        /**
         * The count is kept as a String. Callers must parse it before doing any arithmetic.
         */
        private String flowerNum;//花个数
        private String cityId;
        private String provinceName;
        private String provinceId;
        private String ranking;
        /**
         * The four win and loss counts are returned separately. No getter here joins them into
         * record text.
         */
        private String singleWin;
        private String singleLose;
        private String doubleWin;
        private String doubleLose;
        /**
         * winCount and vsNUm are plain strings that are returned as they are, with no link checked
         * between them.
         */
        private String winCount;
        private String vsNUm;
        /**
         * Holds null until set. Its element type comes from another package, and serializing this
         * bean also serializes each element.
         */
        private List<ChildVideoTypeBean> tagSearchVos;
        /**
         * Plain string returned unchanged. No allowed values are checked here.
         */
        private String perfectType;

        public String getWinCount() {
            return winCount;
        }

        public void setWinCount(String winCount) {
            this.winCount = winCount;
        }

        public String getVsNUm() {
            return vsNUm;
        }

        public void setVsNUm(String vsNUm) {
            this.vsNUm = vsNUm;
        }


        public String getFlowerNum() {
            return flowerNum;
        }

        public void setFlowerNum(String flowerNum) {
            this.flowerNum = flowerNum;
        }

        public List<ChildVideoTypeBean> getTagSearchVos() {
            return tagSearchVos;
        }

        public void setTagSearchVos(List<ChildVideoTypeBean> tagSearchVos) {
            this.tagSearchVos = tagSearchVos;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getChildrenInfoId() {
            return childrenInfoId;
        }

        public void setChildrenInfoId(String childrenInfoId) {
            this.childrenInfoId = childrenInfoId;
        }

        public String getPerfectType() {
            return perfectType;
        }

        public void setPerfectType(String perfectType) {
            this.perfectType = perfectType;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getMale() {
            return male;
        }

        public void setMale(int male) {
            this.male = male;
        }

        public String getChildrenInfoPhoto() {
            return childrenInfoPhoto;
        }

        public void setChildrenInfoPhoto(String childrenInfoPhoto) {
            this.childrenInfoPhoto = childrenInfoPhoto;
        }

        public String getChildrenInfoName() {
            return childrenInfoName;
        }

        public void setChildrenInfoName(String childrenInfoName) {
            this.childrenInfoName = childrenInfoName;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getParentsName() {
            return parentsName;
        }

        public void setParentsName(String parentsName) {
            this.parentsName = parentsName;
        }

        public String getBonus() {
            return bonus;
        }

        public void setBonus(String bonus) {
            this.bonus = bonus;
        }

        public String getTrain() {
            return train;
        }

        public void setTrain(String train) {
            this.train = train;
        }

        public String getScores() {
            return scores;
        }

        public void setScores(String scores) {
            this.scores = scores;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public String getSingleWin() {
            return singleWin;
        }

        public void setSingleWin(String singleWin) {
            this.singleWin = singleWin;
        }

        public String getSingleLose() {
            return singleLose;
        }

        public void setSingleLose(String singleLose) {
            this.singleLose = singleLose;
        }

        public String getDoubleWin() {
            return doubleWin;
        }

        public void setDoubleWin(String doubleWin) {
            this.doubleWin = doubleWin;
        }

        public String getDoubleLose() {
            return doubleLose;
        }

        public void setDoubleLose(String doubleLose) {
            this.doubleLose = doubleLose;
        }


    }
}
