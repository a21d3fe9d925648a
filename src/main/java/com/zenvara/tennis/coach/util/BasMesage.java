/*
 * Holds app-wide constants and mutable static fields shared across screens. The constants are
 * bundle keys for user data lists, a request code, and codes for match state, booking type and
 * coupon type, plus two image-size suffixes. The fields are slots such as the client id, the
 * current main tab and a temporary bean, which any caller can read or overwrite. Its one method
 * maps a booking type to the coupon type used for it.
 */
package com.zenvara.tennis.coach.util;

import android.os.Bundle;

import com.zenvara.tennis.coach.bean.TemporaryBean;

/**
 * 消息 CODE
 *
 */

public class BasMesage {


    /**
     * Not final, so any code can change this request code at runtime, and callers comparing
     * against it see whatever value it holds then.
     */
    public static int BASE_LOGIN_BACK_DATA = 101;//登陆完回调数据

    public static final String USER_ACCOINT = "USER_ACCOINT";//用户账户bean
    public static final String USER_TOPVIEW = "USER_TOPVIEW";//顶部视图
    public static final String USER_APPOINTMENT_CRETA_LIST = "USER_APPOINTMENT_CRETA_LIST";//约球 列表
    public static final String USER_APPOINTMENT_JOIN_LIST = "USER_APPOINTMENT_JOIN_LIST";//约球 列表
    public static final String USER_MATCH_CRETA_LIST = "USER_MATCH_CRETA_LIST";//比赛 列表
    public static final String USER_MATCH_JOIN_LIST = "USER_MATCH_JOIN_LIST";//比赛 列表

    public static final String USER_SKUORDER_LIST = "USER_SKUORDER_LIST";//球馆 列表
    public static final String TENNIS_CITY_LIST = "TENNIS_CITY_LIST";//城市 列表

    public static NotificationUtils notificationUtils;

    /**
     * Starts as an empty string until some caller assigns an id.
     */
    public static String Clientid = "";
    public static int MAIN_TAB_INDEX;
    public static int matchState;
    public static Bundle stateBundle;
    public static TemporaryBean temporaryBean;

    //-------------------------------------------------

    public static String STATEVALUE;
    //-------------比赛状态------------
    public static final int MATCH_FINISH_TONGFENSAI = 10001;//循环赛一下赛程结算
    public static final int MATCH_FINISH_ALLMATCH = 10002;//所有阶段结束
    //-------------------------------------------------
    //-------------购买类型------------
    public static final int BOOKING_TYPE_NEWUSER = 0;//新人机会
    public static final int BOOKING_TYPE_NORMAL = 1;//公共球馆
    public static final int BOOKING_TYPE_YUEQIU = 2;//约球
    public static final int BOOKING_TYPE_PINBAN = 3;//拼班
    public static final int BOOKING_TYPE_YAOREN = 4;//邀人拼班
    public static final int BOOKING_TYPE_MATCH = 5;//比赛报名
    public static final int BOOKING_TYPE_SHAOER = 6;//邀好友进球场
    public static final int BOOKING_TYPE_NEIBU = 7;//自己的球场
    public static final int BOOKING_TYPE_YUEQIUJOIN = 8;//加入约球
    //-------------优惠券类型------------
    public static final int COUPONS_TYPE_NEWUSER = 1;//新人机会
    public static final int COUPONS_TYPE_NORMAL = 2;//公共球馆
    public static final int COUPONS_TYPE_YUEQIU = 5;//约球
    public static final int COUPONS_TYPE_MATCH = 9;//比赛

    /**
     * Maps a booking code to a coupon code through the switch. Unlisted codes (NEWUSER, PINBAN,
     * YAOREN, SHAOER, NEIBU) fall through and return 0. Example: BOOKING_TYPE_YUEQIUJOIN 8 gives
     * COUPONS_TYPE_YUEQIU 5, while BOOKING_TYPE_YUEQIU 2 gives COUPONS_TYPE_NORMAL 2, the same as
     * BOOKING_TYPE_NORMAL.
     */
    public static int getBookingCouPonsType(int bookingType){
        int couponstype =0;
        switch (bookingType){
            case BasMesage.BOOKING_TYPE_NORMAL:
                couponstype = BasMesage.COUPONS_TYPE_NORMAL;
                break;
            case BasMesage.BOOKING_TYPE_YUEQIU:
                couponstype = BasMesage.COUPONS_TYPE_NORMAL;
                break;
            case BasMesage.BOOKING_TYPE_MATCH:
                couponstype = BasMesage.COUPONS_TYPE_MATCH;
                break;
            case BasMesage.BOOKING_TYPE_YUEQIUJOIN:
                couponstype = BasMesage.COUPONS_TYPE_YUEQIU;
                break;
        }
        return couponstype;
    }
    public static boolean isShowHost=false;
    /**
     * Suffix strings rather than full names; nothing in this class appends them to a URL.
     */
    public static final String IMG_SMALL = "!small.jpg";
    public static final String IMG_MIDDLE = "!middle.jpg";


    public static int SUCCESS_JUP_INDEX=0;//成功页的跳转位置
}
