/*
 * Models the reply for a venue's home page: a status string, a msg string and one VenuesvoBean
 * that gathers what the page shows. VenuesvoBean mixes scalar venue data, such as contact details,
 * location, opening flags and admin flags, with one BallSearchVo, one DownWindSearchForFindVos and
 * six lists of other entity types. Four row types are nested inside VenuesvoBean; the remaining
 * types come from this package or from other bean packages. Nothing here validates or derives
 * values: every field is stored and returned through plain accessors, so all checks fall to the
 * code that reads them.
 */
package com.zenvara.tennis.http.entity;

import com.zenvara.tennis.bean.BallSearchVo;
import com.zenvara.tennis.bean.CommProductRow;
import com.zenvara.tennis.coach.bean.DownWindSearchForFindVos;

import java.io.Serializable;
import java.util.List;

/**
 * venues!view 场馆主页：status 为字符串 "1" 时 venuesvo 为场馆详情
 */
public class VenuesInfoResultEntity {
    /**
     * A String rather than an int, so compare it with "1".equals(status), which returns false on
     * null instead of throwing.
     */
    private String status;
    private String msg;
    /**
     * Null until setVenuesvo runs, so check both status and null before reading it. VenuesvoBean
     * is Serializable even though this outer class is not, so only the inner bean can go through
     * Java serialization.
     */
    private VenuesvoBean venuesvo;

    /**
     * Returns the raw status string without any conversion.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public VenuesvoBean getVenuesvo() {
        return venuesvo;
    }

    public void setVenuesvo(VenuesvoBean venuesvo) {
        this.venuesvo = venuesvo;
    }

    /**
     * 场馆：openSa 为订场开放状态（"1" 开放），openPony / openInvite 为少儿与约课开放状态；isVenuesAdmin 为 1 时当前用户是场馆管理员；
     * tools 为设施（如 "carpark,wifi"），imgs 为场馆图片，tags 为标签名
     */
    public static class VenuesvoBean implements Serializable {
        private String id;
        private String name;
        /**
         * logo, phone and address are plain strings with no format checks.
         */
        private String logo;
        private String phone;
        private String address;
        /**
         * cityId and cityShortName are stored separately; setting one never updates the other, so
         * they can disagree.
         */
        private String cityId;
        private String cityShortName;
        /**
         * The location is held twice: as latitude and longitude strings and as lat and lng
         * doubles. The setters are independent, so code that writes one pair must also write the
         * other if both are read.
         */
        private String latitude;
        private String longitude;
        /**
         * lat and lng default to 0.0, which is a real point on the equator at the prime meridian.
         * A missing position therefore cannot be told apart from that point.
         */
        private double lat;
        private double lng;
        private String fieldName;
        /**
         * imgs is one String, while tags is a List<String>. The class never splits imgs or tools
         * into parts.
         */
        private String imgs;
        /**
         * court and fieldName are plain strings stored as given.
         */
        private String court;
        private String tools;
        private List<String> tags;
        /**
         * bookCourse and bookGift are strings with no parsing or checks here.
         */
        private String bookCourse;
        private String bookGift;
        /**
         * openSa, openPony and openInvite are Strings, so test them with equals, for example
         * "1".equals(openSa). A null value then yields false instead of a NullPointerException.
         */
        private String openSa;
        private String openPony;
        private String openInvite;
        /**
         * isVenuesAdmin and isVenuesMemberService are ints that read 0 when never set.
         */
        private int isVenuesAdmin;
        private int isVenuesMemberService;
        /**
         * Single nested objects that are null until set; their getters return the stored
         * instances.
         */
        private BallSearchVo ballSearchVo;
        private DownWindSearchForFindVos downwindSearchForFindVo;
        /**
         * Each list below stays null until its setter runs, and its getter returns the stored
         * list, so callers must guard against null and know that edits reach this bean.
         * Serializing a VenuesvoBean also writes these lists and their elements, so an element
         * type that is not Serializable makes ObjectOutputStream throw NotSerializableException.
         */
        private List<VenuesCardSearchVos> venuesCardSearchVos;
        /**
         * Named childrenClass2ViewVos but typed as a list of VenuesActivityData.
         */
        private List<VenuesActivityData> childrenClass2ViewVos;
        private List<ProductVenuesSearchVos> productVenuesSearchVos;
        /**
         * Typed as a list of CommProductRow from another bean package.
         */
        private List<CommProductRow> cityTennisProductSearchVos;
        private List<CityTennisActivitySearchVos> cityTennisActivitySearchVos;
        /**
         * Its element type is the VenuesCoachVoListBean class nested below.
         */
        private List<VenuesCoachVoListBean> venuesCoachVoList;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityShortName() {
            return cityShortName;
        }

        public void setCityShortName(String cityShortName) {
            this.cityShortName = cityShortName;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        /**
         * getLongitude is declared here, but setLongitude comes after the lat and lng accessors;
         * member order has no effect.
         */
        public String getLongitude() {
            return longitude;
        }

        /**
         * Returns the double latitude, which is independent of the string that getLatitude
         * returns.
         */
        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        /**
         * Sets only the string longitude; lng is left unchanged.
         */
        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getCourt() {
            return court;
        }

        public void setCourt(String court) {
            this.court = court;
        }

        public String getTools() {
            return tools;
        }

        public void setTools(String tools) {
            this.tools = tools;
        }

        /**
         * Returns the stored tag list, not a copy; it is null until setTags runs.
         */
        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public String getBookCourse() {
            return bookCourse;
        }

        public void setBookCourse(String bookCourse) {
            this.bookCourse = bookCourse;
        }

        public String getBookGift() {
            return bookGift;
        }

        public void setBookGift(String bookGift) {
            this.bookGift = bookGift;
        }

        public String getOpenSa() {
            return openSa;
        }

        public void setOpenSa(String openSa) {
            this.openSa = openSa;
        }

        public String getOpenPony() {
            return openPony;
        }

        public void setOpenPony(String openPony) {
            this.openPony = openPony;
        }

        public String getOpenInvite() {
            return openInvite;
        }

        public void setOpenInvite(String openInvite) {
            this.openInvite = openInvite;
        }

        public int getIsVenuesAdmin() {
            return isVenuesAdmin;
        }

        public void setIsVenuesAdmin(int isVenuesAdmin) {
            this.isVenuesAdmin = isVenuesAdmin;
        }

        public int getIsVenuesMemberService() {
            return isVenuesMemberService;
        }

        public void setIsVenuesMemberService(int isVenuesMemberService) {
            this.isVenuesMemberService = isVenuesMemberService;
        }

        public BallSearchVo getBallSearchVo() {
            return ballSearchVo;
        }

        public void setBallSearchVo(BallSearchVo ballSearchVo) {
            this.ballSearchVo = ballSearchVo;
        }

        /**
         * The field and its accessors spell downwind with a lowercase w, while the type is
         * DownWindSearchForFindVos.
         */
        public DownWindSearchForFindVos getDownwindSearchForFindVo() {
            return downwindSearchForFindVo;
        }

        public void setDownwindSearchForFindVo(DownWindSearchForFindVos downwindSearchForFindVo) {
            this.downwindSearchForFindVo = downwindSearchForFindVo;
        }

        /**
         * Like the other list getters, this returns the stored reference.
         */
        public List<VenuesCardSearchVos> getVenuesCardSearchVos() {
            return venuesCardSearchVos;
        }

        public void setVenuesCardSearchVos(List<VenuesCardSearchVos> venuesCardSearchVos) {
            this.venuesCardSearchVos = venuesCardSearchVos;
        }

        public List<VenuesActivityData> getChildrenClass2ViewVos() {
            return childrenClass2ViewVos;
        }

        public void setChildrenClass2ViewVos(List<VenuesActivityData> childrenClass2ViewVos) {
            this.childrenClass2ViewVos = childrenClass2ViewVos;
        }

        public List<ProductVenuesSearchVos> getProductVenuesSearchVos() {
            return productVenuesSearchVos;
        }

        public void setProductVenuesSearchVos(List<ProductVenuesSearchVos> productVenuesSearchVos) {
            this.productVenuesSearchVos = productVenuesSearchVos;
        }

        public List<CommProductRow> getCityTennisProductSearchVos() {
            return cityTennisProductSearchVos;
        }

        public void setCityTennisProductSearchVos(List<CommProductRow> cityTennisProductSearchVos) {
            this.cityTennisProductSearchVos = cityTennisProductSearchVos;
        }

        public List<CityTennisActivitySearchVos> getCityTennisActivitySearchVos() {
            return cityTennisActivitySearchVos;
        }

        public void setCityTennisActivitySearchVos(List<CityTennisActivitySearchVos> cityTennisActivitySearchVos) {
            this.cityTennisActivitySearchVos = cityTennisActivitySearchVos;
        }

        public List<VenuesCoachVoListBean> getVenuesCoachVoList() {
            return venuesCoachVoList;
        }

        public void setVenuesCoachVoList(List<VenuesCoachVoListBean> venuesCoachVoList) {
            this.venuesCoachVoList = venuesCoachVoList;
        }

        /**
         * 组班课：min 节课、persons 人班，introduction 为封面图
         */
        public static class ProductVenuesSearchVos implements Serializable {
            private String id;
            private String name;
            /**
             * introduction is a plain string; the class neither loads nor checks what it refers
             * to.
             */
            private String introduction;
            /**
             * Stored as a String; arithmetic needs Double.parseDouble, which throws
             * NumberFormatException on non-numeric text.
             */
            private String price;
            /**
             * min and persons are ints that read 0 when not set, and nothing rejects 0 or negative
             * values.
             */
            private int min;
            private int persons;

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

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getMin() {
                return min;
            }

            public void setMin(int min) {
                this.min = min;
            }

            public int getPersons() {
                return persons;
            }

            public void setPersons(int persons) {
                this.persons = persons;
            }
        }

        /**
         * 场馆商品（场馆页商品列表的条目类型）：type 2 有会员价
         */
        public static class CityTennisProductSearchVos implements Serializable {
            private String id;
            private String name;
            private String img;
            private String description;
            /**
             * price and memberPrice are separate strings. The class never derives one from the
             * other, so an unset memberPrice stays null.
             */
            private String price;
            private String memberPrice;
            /**
             * An int that reads 0 until set; the class does not tie type to whether memberPrice is
             * filled.
             */
            private int type;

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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public void setMemberPrice(String memberPrice) {
                this.memberPrice = memberPrice;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * 场馆活动：saleChannel 3/4/5 不显示会员价；joinScore 为参与可得成长值
         */
        public static class CityTennisActivitySearchVos implements Serializable {
            private String id;
            private String title;
            /**
             * Spelled iverticalImg, and its getter and setter use the same spelling.
             */
            private String iverticalImg;
            private String address;
            /**
             * cycle is kept as a free-form string with no parsing.
             */
            private String cycle;
            private String price;
            /**
             * This class stores memberPrice regardless of saleChannel; nothing here hides it.
             */
            private String memberPrice;
            /**
             * state and saleChannel are ints that default to 0.
             */
            private int state;
            private int saleChannel;
            /**
             * Defaults to 0, so an activity whose score was never set reads as worth 0.
             */
            private int joinScore;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIverticalImg() {
                return iverticalImg;
            }

            public void setIverticalImg(String iverticalImg) {
                this.iverticalImg = iverticalImg;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCycle() {
                return cycle;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public void setMemberPrice(String memberPrice) {
                this.memberPrice = memberPrice;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getSaleChannel() {
                return saleChannel;
            }

            public void setSaleChannel(int saleChannel) {
                this.saleChannel = saleChannel;
            }

            public int getJoinScore() {
                return joinScore;
            }

            public void setJoinScore(int joinScore) {
                this.joinScore = joinScore;
            }
        }

        /**
         * 场馆教练
         */
        public static class VenuesCoachVoListBean implements Serializable {
            /**
             * Holds id, nickname and img strings for one entry of venuesCoachVoList, each null
             * until its setter runs.
             */
            private String id;
            private String nickname;
            private String img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
