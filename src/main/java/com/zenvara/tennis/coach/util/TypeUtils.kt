/*
 * Maps numeric or string codes from data into Chinese display labels and drawable resource ids.
 * Each function is a stateless when lookup. Unmatched codes fall back to an empty string or to a
 * fixed final label or icon, so callers never receive null.
 */
package com.zenvara.tennis.coach.util

import com.zenvara.tennis.R

/**
 * 数据转换、label
 */
object TypeUtils {

    /**
     * Codes are the strings "1" to "9"; null or any other code, such as "10", returns the empty
     * string.
     */
    fun findFightingByType(type: String?): String {
        if (type != null) {
            when (type) {
                "1" -> return "男单"
                "2" -> return "女单"
                "3" -> return "男双"
                "4" -> return "女双"
                "5" -> return "男团"
                "6" -> return "女团"
                "7" -> return "双打"
                "8" -> return "团体"
                "9" -> return "单打"
            }
        }
        return ""
    }

    /**
     * Null or a code outside 1 to 8 returns an empty string; for example, 0 gives "".
     */
    fun findPersonType(type: Int?): String {
        when (type) {
            1 -> return "U8"
            2 -> return "U10"
            3 -> return "U12"
            4 -> return "U14"
            5 -> return "U16"
            6 -> return "U18"
            7 -> return "成人"
            8 -> return "35+"
        }
        return ""
    }


    /**
     * Uses the same code-to-label table as findPersonType.
     */
    fun findMatchByType(type: Int?): String {
        when (type) {
            1 -> return "U8"
            2 -> return "U10"
            3 -> return "U12"
            4 -> return "U14"
            5 -> return "U16"
            6 -> return "U18"
            7 -> return "成人"
            8 -> return "35+"
        }
        return ""
    }

    /**
     * Null and every code other than 1 to 5 map to the final ended label.
     */
    fun findMatchState(type: Int?): String {
        return when (type) {
            1 -> "报名中"
            2 -> "筹备中"
            3 -> "进行中"
            4 -> "决战中"
            5 -> "未成功"
            else -> "已结束"
        }
    }

    /**
     * Numbering starts with Sunday at 1, like the java.util.Calendar day constants; null, 0 or 7
     * all yield Saturday.
     */
    fun findWeek(day: Int?): String {
        when (day) {
            1 -> return "星期日"
            2 -> return "星期一"
            3 -> return "星期二"
            4 -> return "星期三"
            5 -> return "星期四"
            6 -> return "星期五"

            else -> return "星期六"
        }
    }

    /**
     * 支付方式
     */
    fun paymentWay(wayCode: String): String {
        // Matching is exact and case-sensitive, so "WX" falls to the balance label.
        return when (wayCode) {
            "alipay" -> "支付宝支付"
            "wx" -> "微信支付"
            "wx_lite" -> "小程序支付"
            else -> "余额支付"
        }
    }

    /**
     * 场地预订类型对应的图标
     */
    fun bookFieldType(type: Int): Int {
        return when (type) {
            1 -> R.drawable.ic_changguan_chuangdiding
            // Codes 2 and 6 share one icon; all other unlisted codes use the last icon.
            2, 6 -> R.drawable.ic_changguan_yueqiuyuding
            3 -> R.drawable.ic_changguan_pinbanding
            4 -> R.drawable.ic_changguan_zubanyuding
            5 -> R.drawable.ic_changguan_bisai_ding
            else -> R.drawable.ic_changguan_neibuding
        }
    }

    /**
     * 用户优惠券类型
     */
    fun getCoupusType(state: Int) = when (state) {
        // Only 2 and 3 have their own labels; any other state gives the default label.
        2 -> "折扣券"
        3 -> "礼品券"
        else -> "抵用券"

    }
}
