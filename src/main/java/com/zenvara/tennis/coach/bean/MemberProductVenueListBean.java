/*
 * Holds a member-product venue reply: status, state, msg and title text, an id, a list of member
 * product entries, two lists of plain strings, two more String fields, and two nested objects.
 * Those two nested object types declare no fields, so they carry no values beyond being set or
 * null. All nested types implement Serializable, and accessors store and return fields without
 * checks or copies.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class MemberProductVenueListBean implements Serializable {

    private String status;
    /**
     * Kept separate from status; this class does not relate the two.
     */
    private String state;
    private String msg;
    private String title;
    private String memberProductVenuesId;
    /**
     * Stored by reference and left null when never set, so callers iterating it must check for
     * null first.
     */
    private List<MemberProductVenueListBean.MemberProductVenuesSearchVosBean> memberProductVenuesSearchVos;
    /**
     * Both of these lists hold bare Strings rather than entry objects, and each setter keeps the
     * given list reference itself.
     */
    private List<String> promotionProductVenuesSimpleGiftListVos;
    private List<String> promotionProductVenuesSimpleListVos;
    /**
     * These two are typed as single Strings, unlike the two List<String> fields above with similar
     * names, so whatever arrives for them is kept as one piece of text.
     */
    private String promotionProductVenuesGiftListVos;
    private String promotionProductVenuesListVos;
    private MemberProductVenueListBean.VenuesvoBean venuesvo;
    private MemberProductVenueListBean.MemberproductvenuesvoBean memberproductvenuesvo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMemberProductVenuesId() {
        return memberProductVenuesId;
    }

    public void setMemberProductVenuesId(String memberProductVenuesId) {
        this.memberProductVenuesId = memberProductVenuesId;
    }

    public List<MemberProductVenueListBean.MemberProductVenuesSearchVosBean> getMemberProductVenuesSearchVos() {
        return memberProductVenuesSearchVos;
    }

    public void setMemberProductVenuesSearchVos(List<MemberProductVenueListBean.MemberProductVenuesSearchVosBean> memberProductVenuesSearchVos) {
        this.memberProductVenuesSearchVos = memberProductVenuesSearchVos;
    }

    public List<String> getPromotionProductVenuesSimpleGiftListVos() {
        return promotionProductVenuesSimpleGiftListVos;
    }

    public void setPromotionProductVenuesSimpleGiftListVos(List<String> promotionProductVenuesSimpleGiftListVos) {
        this.promotionProductVenuesSimpleGiftListVos = promotionProductVenuesSimpleGiftListVos;
    }

    public List<String> getPromotionProductVenuesSimpleListVos() {
        return promotionProductVenuesSimpleListVos;
    }

    public void setPromotionProductVenuesSimpleListVos(List<String> promotionProductVenuesSimpleListVos) {
        this.promotionProductVenuesSimpleListVos = promotionProductVenuesSimpleListVos;
    }

    public String getPromotionProductVenuesGiftListVos() {
        return promotionProductVenuesGiftListVos;
    }

    public void setPromotionProductVenuesGiftListVos(String promotionProductVenuesGiftListVos) {
        this.promotionProductVenuesGiftListVos = promotionProductVenuesGiftListVos;
    }

    public String getPromotionProductVenuesListVos() {
        return promotionProductVenuesListVos;
    }

    public void setPromotionProductVenuesListVos(String promotionProductVenuesListVos) {
        this.promotionProductVenuesListVos = promotionProductVenuesListVos;
    }

    public MemberProductVenueListBean.VenuesvoBean getVenuesvo() {
        return venuesvo;
    }

    public void setVenuesvo(MemberProductVenueListBean.VenuesvoBean venuesvo) {
        this.venuesvo = venuesvo;
    }

    public MemberProductVenueListBean.MemberproductvenuesvoBean getMemberproductvenuesvo() {
        return memberproductvenuesvo;
    }

    public void setMemberproductvenuesvo(MemberProductVenueListBean.MemberproductvenuesvoBean memberproductvenuesvo) {
        this.memberproductvenuesvo = memberproductvenuesvo;
    }

    /**
     * One member product entry. isGroup and cardType are ints that default to 0, while months and
     * cardPoint are Strings, so any arithmetic on them needs parsing first.
     */
    public static class MemberProductVenuesSearchVosBean implements Serializable {
        private String logo;
        private String memberProductVenuesTitle;
        private int isGroup;
        private int cardType;
        private String months;
        private String cardPoint;


        /**
         * Declared after the other fields but set and read the same way. id is a String, not a
         * number.
         */
        private String id;
        private String venuesName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public void setVenuesName(String venuesName) {
            this.venuesName = venuesName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getMemberProductVenuesTitle() {
            return memberProductVenuesTitle;
        }

        public void setMemberProductVenuesTitle(String memberProductVenuesTitle) {
            this.memberProductVenuesTitle = memberProductVenuesTitle;
        }

        public int getIsGroup() {
            return isGroup;
        }

        public void setIsGroup(int isGroup) {
            this.isGroup = isGroup;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public String getMonths() {
            return months;
        }

        public void setMonths(String months) {
            this.months = months;
        }

        public String getCardPoint() {
            return cardPoint;
        }

        public void setCardPoint(String cardPoint) {
            this.cardPoint = cardPoint;
        }
    }

    /**
     * Declares no fields, so an instance holds no data, and callers can only test the
     * memberproductvenuesvo reference for null.
     */
    public static class MemberproductvenuesvoBean implements Serializable {

    }

    /**
     * Also empty, so venuesvo likewise tells callers only whether an instance is set.
     */
    public static class VenuesvoBean implements Serializable {

    }
}
