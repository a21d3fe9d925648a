package com.zenvara.tennis.coach.util;

/**
 * Labels for the state codes of group classes, appointments and payments.
 */
public class StateUtils {

    /**
     * 组班状态（1待支付，2已支付，3超时无人参加，4预约中，5预约成功，6已完成，7已取消）.
     * isJoiner is true for a user who joined the class rather than started it: for the starter a
     * timed-out class is a failed one.
     */
    public static String getZnBanState(boolean isJoiner, int state) {
        switch (state) {
            case 1:
                return "待支付";
            case 2:
                return isJoiner ? "已支付" : "招募中";
            case 3:
                return isJoiner ? "超时无人参加" : "组班失败";
            case 4:
                return "预约中";
            case 5:
                return "预约成功";
            case 6:
                return "已完成";
            case 7:
                return "已取消";
            default:
                return "";
        }
    }

    /**
     * 约球状态（1待支付，2招募中，3已订场，4已取消，5已失败，6待评价，7已关闭，8待订场，9已完成）.
     * isRelease is true for the user who started the appointment.
     */
    public static String getContractBallState(boolean isRelease, int state) {
        switch (state) {
            case 1:
                return "待支付";
            case 2:
                return isRelease ? "招募中" : "已加入";
            case 3:
                return "已订场";
            case 4:
                return "已取消";
            case 5:
                return "已失败";
            case 6:
                return "待评价";
            case 7:
                return "已关闭";
            case 8:
                return "待订场";
            case 9:
                return "已完成";
            default:
                return "";
        }
    }

    /**
     * Payment channel as the server names it (wx, alipay, balance...) to its label.
     */
    public static String getPayType(String channel) {
        if (channel == null) {
            return "";
        }
        switch (channel) {
            case "wx":
            case "wxpay":
            case "weixin":
                return "微信支付";
            case "alipay":
                return "支付宝支付";
            case "balance":
                return "余额支付";
            case "card":
                return "会员卡支付";
            default:
                return channel;
        }
    }
}
