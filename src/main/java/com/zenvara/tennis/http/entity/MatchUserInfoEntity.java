/*
 * Result subclass whose payload is one MatchuserinfoviewvoBean with a user's id, name, photo, male
 * value, birthday, city and short name. All of these are stored as strings with plain accessors.
 */
package com.zenvara.tennis.http.entity;

public class MatchUserInfoEntity extends Result {

    /**
     * Null until setMatchuserinfoviewvo is called.
     */
    private MatchuserinfoviewvoBean matchuserinfoviewvo;

    public MatchuserinfoviewvoBean getMatchuserinfoviewvo() {
        return matchuserinfoviewvo;
    }

    public void setMatchuserinfoviewvo(MatchuserinfoviewvoBean matchuserinfoviewvo) {
        this.matchuserinfoviewvo = matchuserinfoviewvo;
    }

    public static class MatchuserinfoviewvoBean {

        private String id;
        private String name;
        private String photo;
        /**
         * male is a String here, unlike the int male field of MatchUserVo, so comparisons use
         * equals on text. A value such as "1" does not equal the int 1 without parsing.
         */
        private String male;
        /**
         * birthday is kept as unparsed text. This bean has no age field, so any age must be
         * computed by the reader.
         */
        private String birthday;
        private String cityName;
        private String shortName;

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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getMale() {
            return male;
        }

        public void setMale(String male) {
            this.male = male;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

    }
}
