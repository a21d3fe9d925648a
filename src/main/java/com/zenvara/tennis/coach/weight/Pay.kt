/*
 * Sends a payment request built from an order and reports the raw response or the network error
 * through one callback; the amount goes out as the order amount times 100, rounded to a whole
 * number with BigDecimal.
 */
package com.zenvara.tennis.coach.weight

import com.zenvara.eshow.util.ESMd5
import com.zenvara.tennis.coach.bean.Order
import com.zenvara.tennis.coach.http.GsonStringCallback
import com.zenvara.tennis.coach.http.OkHttpPingUtils
import java.io.IOException
import java.math.BigDecimal
import okhttp3.Call

const val balancePay = "account"
const val aliPay = "A_NATIVE"
const val wetChatPay = "T_MINIAPP"

fun doPingPay(order: Order?, callBack: (rs: String?, e: IOException?) -> Unit) {
    // A null order returns without ever calling the callback.
    if (order == null) return
    val params = HashMap<String, String?>()
    params["accessToken"] = order.token
    params["channel"] = order.channel
    params["orderNo"] = order.sn
    params["amount"] = multiply("100",order.amount.toString())
    params["orderType"] = order.orderType
    params["subject"] = order.name
    params["body"] = order.name
    // The safe field is an MD5 of "1," followed by the same scaled amount.
    params["safe"] = ESMd5.MD5("1," + multiply("100",order.amount.toString()))
    OkHttpPingUtils.doPost("pay!pay", params, object : GsonStringCallback() {
        override fun onUi(data: String) {
            callBack(data, null)
        }

        override fun onFailed(call: Call, e: IOException) {
            callBack(null, e)
        }
    })
}


/**
 * 两个字符串值相乘
 * @return String
 */
fun multiply(v1: String, v2: String): String {
    val b1 = BigDecimal(v1)
    val b2 = BigDecimal(v2)

    // Rounds half up to no decimals: "100" times "12.345" is 1234.500, returned as "1235".
    return b1.multiply(b2).setScale(0, BigDecimal.ROUND_HALF_UP).toString()//四舍五入
}

/**
 * 两个字符串值相乘
 * @return String
 */
fun multiplyDecimal(v1: String, v2: String): String {
    val b1 = BigDecimal(v1)
    val b2 = BigDecimal(v2)

    // Keeps three decimals: "1.5" times "2.25" gives "3.375"; both functions throw on text
    // BigDecimal cannot parse.
    return b1.multiply(b2).setScale(3, BigDecimal.ROUND_HALF_UP).toString()//四舍五入
}
