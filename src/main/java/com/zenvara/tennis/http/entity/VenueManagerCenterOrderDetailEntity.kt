/*
 * Models an order-detail response as a status code and message wrapping one SkuOrderDetail, which
 * carries order numbers, payment state, prices, time strings, buyer contact, item lists and coach
 * lists. The three nested classes are declared inner, so each instance keeps a reference to an
 * outer VenueManagerCenterOrderDetailEntity and can only be constructed through one.
 */
package com.zenvara.tennis.http.entity

import java.util.ArrayList

data class VenueManagerCenterOrderDetailEntity(
    //状态
    val status: Int,
    val msg: String,
    val skuorderdetailvo: SkuOrderDetail
) {
    /**
     * Money fields are Doubles and every time field here is a plain String, so callers must do any
     * date parsing or rounding themselves.
     */
    inner class SkuOrderDetail(
        val id: String,
        //订单编号
        val sn: String,
        //商户订单编号
        val outSn: String,
        //商品名称
        val name: String,
        //类型
        val type: Int,
        //支付状态
        val state: Int,
        //活动状态
        val venuesState: Int,
        //总价
        val price: Double,
        //优惠价格
        val couponDiscount: Double,
        //支付价格
        val amount: Double,
        val skuOrderItemVos: ArrayList<SkuOrderItemVosBean>,
        //下单时间
        val addTime: String,
        //支付方式
        val channelName: String,
        //支付方式
        val channel: String,
        //支付时间
        val paymentTime: String,
        //交易时间
        val successTime: String,
        //核销时间
        val updateTime: String,
        //用户名
        val consignee: String,
        //手机号
        val phone: String,
        //场地id
        val venuesId: String,
        val countdownTimes: String,
        //预约时间
        val bookDate: String,
        //学院课的报名信息
        val academicCourseCoachSimpVoList: ArrayList<CoachList>
    )

    /**
     * As an inner class rather than a data class, it gets no generated equals, hashCode, toString
     * or copy.
     */
    inner class SkuOrderItemVos(
        val id: String,
        //场馆名称
        val venuesName: String,
        val type: Int,
        //商品名称
        val name: String,
        //商品唯一标识
        val skuSN: String,
        //课程的类型
        val skuType: String,
        //课程预约的时间
        val skuTime: String,
        //数量
        val num: Int,
        val isHelp: Int
    )

    inner class CoachList(
        val coachId: String,
        val coachName: String,
        val coachPhone: String,
        val coachPhoto: String,
        val male: Int,
        val type: Int
    )
}
