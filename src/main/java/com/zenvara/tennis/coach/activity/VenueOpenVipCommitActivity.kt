/*
 * Confirms an order to open the membership version for a venue: it shows the venue, a fixed price
 * and prefilled contact fields, lets the user pick a coupon, and posts the order. initData reads
 * the venue from the intent and starts a coupon lookup with this activity as listener.
 * backMyCoapus receives the coupons and builds the picker dialog, and the dialog reports its
 * choice to OnChooseListener, which recomputes amountPrice. commit validates the form and sends
 * getSubmitParams, which reads the chosen coupon and amountPrice set by those callbacks.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.OpenVipCommitBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.TypeUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.coapus.CoapusListener
import com.zenvara.tennis.coach.weight.coapus.CoapusUtils
import com.zenvara.tennis.http.entity.UserCouponList
import com.zenvara.tennis.http.entity.VenuesCenterInfo
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.view.venues.ChooseVenuesCouponDialog
import kotlinx.android.synthetic.main.activity_venue_open_vip_commit.*
import okhttp3.Call
import java.io.IOException

class VenueOpenVipCommitActivity : BaseNewActivtiy(), CoapusListener, ChooseVenuesCouponDialog.OnDialogChoosedListener {
    override fun initLayout(): Int {
        return R.layout.activity_venue_open_vip_commit
    }

    override fun initParmas(parms: Bundle?) {

    }

    /**
     * Payable amount after any coupon; it starts equal to price and only OnChooseListener changes
     * it.
     */
    var amountPrice = 0.01
    var id = ""
    /**
     * List price as text; it is sent as the order price and is the starting value for the coupon
     * subtraction.
     */
    var price="0.01"

    override fun initData() {
        setTitle("确认订单")
        setBack()
        ESViewUtil.scaleContentView(llBg)
        // The venue extra must be present, since setDate here and setData both dereference it with
        // !!.
        venuesCenterInfo = intent.getSerializableExtra("venuesCenterInfo") as VenuesCenterInfo?

        coapusUtils = CoapusUtils(mContext, this)
        // Results come back asynchronously through backMyCoapus because this activity is passed as
        // the CoapusListener.
        coapusUtils!!.setDate(venuesCenterInfo!!.venuesId, 10
            ,1, 0.0)
    }

    override fun setData() {
        tvVenueName.text=venuesCenterInfo!!.venuesName
        tvName.text = "开通会员版"
        tvNum.text = "×1"
        // Until a coupon is chosen, the raw price is shown without the price_cn formatting used
        // later.
        payPrice.text = price
        etName.setText(UserUtils.getUser(mContext!!).username)
        etPhone.setText(UserUtils.getUser(mContext!!)!!.mobile!!)
    }



    override fun getData() {
        done.setOnClickListener { commit() }
         // The dialog stays null until backMyCoapus gets at least one coupon, so until then this
         // tap does nothing.
         rlCoupon.setOnClickListener { chooseVenuesCouponDialog?.show() }

    }

    fun commit(){
        val name=etName.text.toString()
        val phone=etPhone.text.toString()

        if (ESStrUtil.isEmpty(name)){
            ESToastUtil.showToast(this,"请输入用户名")
            return
        }
        // The phone must be non-empty and also pass isMobileNo.
        if (ESStrUtil.isEmpty(phone)||!ESStrUtil.isMobileNo(phone)){
            ESToastUtil.showToast(this,"请输入正确手机号码")
            return
        }

        showLoading()
        OkHttpUtils.doPost("venues-service-order!saveOrder", getSubmitParams(),
            object : GsonObjectCallback<OpenVipCommitBean>() {
                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                    ESToastUtil.showToast(mContext, "网络不给力")
                }

                override fun onUi(t: OpenVipCommitBean?) {
                    // Only status "1" continues to payment; any other status shows the server's
                    // msg.
                    if (t != null && t.status == "1") {
                        var intent= Intent(mContext,VenueOpenVipPayActivity::class.java)
                        val bundle = Bundle()
                        // The whole response bean goes to the pay screen as a serializable extra
                        // under this key.
                        bundle.putSerializable("OpenVipCommitBean", t)
                        intent.putExtras(bundle)

                        startActivity(intent)
                        // Finishing here removes the form, so pressing back from payment skips it.
                        finish()
                    }else{
                        ESToastUtil.showToast(mContext, t!!.msg)
                    }
                    dismissLoading()


                }
            })
    }

    private fun getSubmitParams(): MutableMap<String, String> {
        val map = HashMap<String, String>();
        map.put("accessToken", getToken()!!)
        // With no coupon chosen, couponIds is sent empty and couponDiscountFee as "0".
        var couponId = ""
        var couponPrice = "0"
        if (choosedVenuesCoupon != null) {
            couponId = choosedVenuesCoupon!!.id
            couponPrice = choosedVenuesCoupon!!.price.toString()
        }

        map.put("venuesServiceOrder.type", "1")
        map.put("venuesServiceOrder.price", price)
        map.put("venuesServiceOrder.num", "1")
        map.put("couponIds", couponId)
        // The amount is the double's toString, so the default 0.01 is sent as "0.01".
        map.put("venuesServiceOrder.amount", amountPrice.toString())
        map.put("venuesServiceOrder.consignee", (etName.text).toString())
        map.put("venuesServiceOrder.phone", (etPhone.text).toString());
        map.put("businessDiscontFee", "0");
        map.put("couponDiscountFee", couponPrice);
        map.put("memberDiscountFee", "0");
        return map
    }

    var venuesCenterInfo: VenuesCenterInfo? = null

    var coapusUtils: CoapusUtils? = null
    var chooseVenuesCouponDialog: ChooseVenuesCouponDialog? = null

    var couponList = mutableListOf<UserCouponList.CouponVosBean>()
    var choosedVenuesCoupon: UserCouponList.CouponVosBean? = null
    override fun OnChooseListener(choosedCoupon: UserCouponList.CouponVosBean?) {
        choosedVenuesCoupon = choosedCoupon
        // For soule 1 the label is the price with trailing zeros removed, plus the unit and the
        // type name; other kinds show only the type name.
        value.text = if (choosedCoupon!!.soule == 1)
            NumberUtil.subZeroAndDot(choosedCoupon.price) + "元" + TypeUtils.getCoupusType(choosedCoupon.soule)
        else
            TypeUtils.getCoupusType(choosedCoupon.soule)
        var couponPrice = if (choosedVenuesCoupon != null) {
            // Choosing the "no coupon" entry clears the selection, so getSubmitParams then sends
            // no coupon id.
            if (choosedVenuesCoupon!!.title != "不使用优惠券") {
                choosedVenuesCoupon!!.price.toString()
            } else {
                choosedVenuesCoupon = null
                ""
            }
        } else {
            choosedVenuesCoupon = null
            ""
        }

        // The amount is price minus the coupon price, computed by NumberUtil.sub on the two
        // strings; a result of zero or less is replaced by 1.0.
        amountPrice = NumberUtil.sub(price, couponPrice)
        if (amountPrice <= 0) {
            amountPrice = 1.0
        }

        // The amount is shown with trailing zeros removed, inside the price_cn string resource.
        payPrice.text = getString(R.string.price_cn, NumberUtil.subZeroAndDot(amountPrice).toString() + "")


    }

    /**
     * A null list sets the "no coupons" text and returns, leaving the earlier list and dialog
     * unchanged. An empty list clears couponList but creates no new dialog.
     */
    override fun backMyCoapus(couponVosBeanList: MutableList<UserCouponList.CouponVosBean>?) {
        var value = "无可用的优惠券"
        if (couponVosBeanList != null) {
            var couCount = couponVosBeanList.size
            if (couCount == 0) {
                this.value.setTextColor(resources.getColor(R.color.textMsgColor))
            } else {
                value = "有" + couCount + "张优惠券"
                this.value.setTextColor(resources.getColor(R.color.orange))
            }
        } else {
            this.value.text = "无可用的优惠券"
            this.value.setTextColor(resources.getColor(R.color.textMsgColor))
            return
        }

        this.value.text = value
        couponList.clear()
        couponList.addAll(couponVosBeanList)
        if (couponList.size > 0) {
            // The dialog is rebuilt each time a non-empty list arrives, and this activity is set
            // as its choice listener.
            chooseVenuesCouponDialog = ChooseVenuesCouponDialog(mContext, couponList)
            chooseVenuesCouponDialog!!.setOnDialogChoosedListener(this)

        }

    }
}
