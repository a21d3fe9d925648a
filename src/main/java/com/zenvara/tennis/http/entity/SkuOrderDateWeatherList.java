/*
 * Result whose payload is a list of DateweatherBean days, each with date and week text, a type
 * label, a price and a memberDiscountFee.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;
import java.util.List;

public class SkuOrderDateWeatherList extends Result {

    private List<DateweatherBean> dateweather;

    public List<DateweatherBean> getDateweather() {
        return dateweather;
    }

    public void setDateweather(List<DateweatherBean> dateweather) {
        this.dateweather = dateweather;
    }

    public static class DateweatherBean implements Serializable {

        /**
         * date and week are both kept as text exactly as given; nothing here parses them or checks
         * that they agree.
         */
        private String date;
        private String week;
        /**
         * type is a String code, so compare it with equals, not ==.
         */
        private String type;
        /**
         * price and memberDiscountFee are separate doubles; this class does not subtract one from
         * the other, so any member price must be worked out by the caller.
         */
        private double price;
        private double memberDiscountFee;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getMemberDiscountFee() {
            return memberDiscountFee;
        }

        public void setMemberDiscountFee(double memberDiscountFee) {
            this.memberDiscountFee = memberDiscountFee;
        }

    }
}
