/*
 * Holds a day's booking grid. Gson turns each element of skulistvos into a court with its name,
 * type, a list of time labels and a list of SkuVosBean slots, each slot giving its dates, times,
 * order type and prices. The slot class also keeps selection state that the client sets after
 * parsing. None of these classes implements Serializable, so a parsed grid cannot be put into a
 * Bundle as a Serializable.
 */
package com.zenvara.tennis.coach.bean;

import java.util.List;

/**
 * sku!getSkuByDate：某日各场地的时间轴与场次；status 为字符串 "1" 时成功
 */
public class TVBBSkuBean {

    private String status;
    private String msg;
    /**
     * Null when the key is missing; otherwise one court per array element, in the order the JSON
     * gives them.
     */
    private List<SkulistvosBean> skulistvos;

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

    public List<SkulistvosBean> getSkulistvos() {
        return skulistvos;
    }

    public void setSkulistvos(List<SkulistvosBean> skulistvos) {
        this.skulistvos = skulistvos;
    }

    /**
     * 一块场地：名称、类型，当日时间点与场次
     */
    public static class SkulistvosBean {
        private String courtId;
        private String courtName;
        private String courtTypeName;
        /**
         * Plain strings, one per array element, kept in JSON order. They are separate from skuVos,
         * and nothing here ties an index in times to an index in skuVos.
         */
        private List<String> times;
        private List<SkuVosBean> skuVos;

        public String getCourtId() {
            return courtId;
        }

        public void setCourtId(String courtId) {
            this.courtId = courtId;
        }

        public String getCourtName() {
            return courtName;
        }

        public void setCourtName(String courtName) {
            this.courtName = courtName;
        }

        public String getCourtTypeName() {
            return courtTypeName;
        }

        public void setCourtTypeName(String courtTypeName) {
            this.courtTypeName = courtTypeName;
        }

        public List<String> getTimes() {
            return times;
        }

        public void setTimes(List<String> times) {
            this.times = times;
        }

        public List<SkuVosBean> getSkuVos() {
            return skuVos;
        }

        public void setSkuVos(List<SkuVosBean> skuVos) {
            this.skuVos = skuVos;
        }

        /**
         * 一个场次；id 为空表示可订。chuck/choose/index/itemPosition/typeLocation 只在客户端选择时使用
         */
        public static class SkuVosBean {
            /**
             * Initialised to an empty string because Gson builds the slot with its no-argument
             * constructor. A missing id key therefore leaves "" and code can test isEmpty without
             * a null check, though an explicit JSON null still sets null.
             */
            private String id = "";
            private String courtId;
            private String skuInfoId;
            private String skuDate;
            private String startTime;
            private String endTime;
            private String skuOrderType;
            /**
             * Doubles: a JSON 80 reads as 80.0 and a missing key as 0.0. lightPrice is read on its
             * own, and nothing here adds it to price.
             */
            private double price;
            private double lightPrice;
            /**
             * Public and without accessors, unlike every other field. Gson still fills it from an
             * amount key, and callers read or write it directly.
             */
            public double amount;

            /**
             * All five start at false, 0 or null after parsing, unless the JSON carries keys of
             * the same names, in which case Gson fills them too.
             */
            private boolean chuck;
            private boolean choose;
            /**
             * index and itemPosition are plain ints with no range check, so any value can be
             * stored, including negatives.
             */
            private int index;
            private int itemPosition;
            private String typeLocation;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCourtId() {
                return courtId;
            }

            public void setCourtId(String courtId) {
                this.courtId = courtId;
            }

            public String getSkuInfoId() {
                return skuInfoId;
            }

            public void setSkuInfoId(String skuInfoId) {
                this.skuInfoId = skuInfoId;
            }

            public String getSkuDate() {
                return skuDate;
            }

            public void setSkuDate(String skuDate) {
                this.skuDate = skuDate;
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

            public String getSkuOrderType() {
                return skuOrderType;
            }

            public void setSkuOrderType(String skuOrderType) {
                this.skuOrderType = skuOrderType;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getLightPrice() {
                return lightPrice;
            }

            public void setLightPrice(double lightPrice) {
                this.lightPrice = lightPrice;
            }

            public boolean isChuck() {
                return chuck;
            }

            public void setChuck(boolean chuck) {
                this.chuck = chuck;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public int getItemPosition() {
                return itemPosition;
            }

            public void setItemPosition(int itemPosition) {
                this.itemPosition = itemPosition;
            }

            public String getTypeLocation() {
                return typeLocation;
            }

            public void setTypeLocation(String typeLocation) {
                this.typeLocation = typeLocation;
            }
        }
    }
}
