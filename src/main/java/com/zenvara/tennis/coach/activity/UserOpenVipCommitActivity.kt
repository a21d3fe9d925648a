/*
 * Runs the order-confirmation screen for opening a venue membership card. initData reads the
 * chosen product beans and venue id from the launching intent and asks CoapusUtils for usable
 * coupons. The coupons come back through backMyCoapus, which builds the picker dialog; picking an
 * entry calls OnChooseListener, which recomputes amountPrice and the shown payable price. Tapping
 * done runs commit, which checks the contact fields, posts getSubmitParams and, on status "1",
 * opens UserOpenVipPayActivity and closes this screen. setData dereferences vosBean and shows
 * price, so it relies on initData having filled them.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.MemberProductVenueListBean
import com.zenvara.tennis.coach.bean.UserOpenVipCommitBean
import com.zenvara.tennis.coach.bean.VenueVipProductViewBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.TypeUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.coapus.CoapusListener
import com.zenvara.tennis.coach.weight.coapus.CoapusUtils
import com.zenvara.tennis.http.entity.UserCouponList
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.view.venues.ChooseVenuesCouponDialog

import java.io.IOException

import okhttp3.Call

/**
 * Acts as its own coupon-result listener (CoapusListener) and as the dialog's selection listener.
 */
class UserOpenVipCommitActivity : BaseNewActivtiy(), CoapusListener, ChooseVenuesCouponDialog.OnDialogChoosedListener {


    var coapusUtils: CoapusUtils? = null
    /**
     * Stays null until backMyCoapus receives at least one coupon, so tapping the coupon row does
     * nothing before then.
     */
    var chooseVenuesCouponDialog: ChooseVenuesCouponDialog? = null

    /**
     * Null means no coupon applies; OnChooseListener also resets it to null when the "不使用优惠券"
     * entry is picked.
     */
    var choosedVenuesCoupon: UserCouponList.CouponVosBean? = null

    /**
     * Payable amount after any coupon; initData replaces the starting value with the product price
     * and OnChooseListener recomputes it.
     */
    var amountPrice: Double = 0.01
    /**
     * Undiscounted product price as text, used for display, as the subtraction base and as the
     * submitted order price.
     */
    var price: String = ""
    var vennueId: String? = ""

    override fun initLayout(): Int {
        return R.layout.activity_venue_open_vip_commit
    }

    override fun initParmas(bundle: Bundle?) {
    }

    override fun initData() {
        setTitle("确认订单")
        setBack()
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))

        viewBean = intent.getSerializableExtra("viewBean") as VenueVipProductViewBean.MemberproductvenuesvoBean?
        vosBean = intent.getSerializableExtra("vosBean") as MemberProductVenueListBean.MemberProductVenuesSearchVosBean?
        var bundle = intent.extras
        // Kotlin's toString on a null receiver gives the text "null", so a missing extra or bundle
        // stores that string instead of null.
        vennueId = bundle?.get("vennueId").toString()


        // Without both beans the screen closes before any coupon request or price setup.
        if (viewBean == null || vosBean == null) {
            finish()
        } else {
            amountPrice = viewBean!!.price
            price = "" + viewBean!!.price
            coapusUtils = CoapusUtils(mContext, this)
            // Coupon results arrive asynchronously in backMyCoapus.
            coapusUtils!!.setDate(vennueId, 10, 1, price.toDouble())
        }

    }

    override fun setData() {
        findViewById<TextView>(R.id.tvVenueName).text = vosBean!!.venuesName

        findViewById<TextView>(R.id.tvName).text = "开通会员卡"
        findViewById<TextView>(R.id.tvNum).text = "1张"

        // Shows the undiscounted price; OnChooseListener rewrites this view once a coupon choice
        // is made.
        findViewById<TextView>(R.id.payPrice).setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(price))

        // Prefills the contact fields from the stored user; commit and getSubmitParams read
        // whatever the user leaves in them.
        findViewById<EditText>(R.id.etName).setText(UserUtils.getUser(mContext!!).nickname)
        findViewById<EditText>(R.id.etPhone).setText(UserUtils.getUser(mContext!!)!!.mobile!!)

    }

    override fun getData() {
        findViewById<Button>(R.id.done).setOnClickListener {
            commit()
        }

        findViewById<RelativeLayout>(R.id.rlCoupon).setOnClickListener {
            if (chooseVenuesCouponDialog != null)
                chooseVenuesCouponDialog!!.show()
        }
    }


    var viewBean: VenueVipProductViewBean.MemberproductvenuesvoBean? = null
    var vosBean: MemberProductVenueListBean.MemberProductVenuesSearchVosBean? = null

    fun commit() {
        var name = findViewById<EditText>(R.id.etName).getText().toString()
        var phone = findViewById<EditText>(R.id.etPhone).getText().toString()

        if (ESStrUtil.isEmpty(name)) {
            ESToastUtil.showToast(this, "请输入用户名")
            return
        }

        // The phone must be non-empty and also pass ESStrUtil.isMobileNo before anything is sent.
        if (ESStrUtil.isEmpty(phone) || !ESStrUtil.isMobileNo(phone)) {
            ESToastUtil.showToast(this, "请输入正确手机号码")
            return
        }

        showLoading()

        var url = "member-user-order!save"

        // The loading indicator is dismissed on both network failure and a parsed response.
        OkHttpUtils.doPost(url, getSubmitParams(), object : GsonObjectCallback<UserOpenVipCommitBean>() {
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络不给力")
            }

            override fun onUi(t: UserOpenVipCommitBean?) {
                if (t != null && t.status.equals("1")) {
                    var intent = Intent(mContext, UserOpenVipPayActivity::class.java)
                    var bundle = Bundle()
                    bundle.putSerializable("UserOpenVipCommitBean", t)
                    intent.putExtras(bundle)

                    // The order id is passed as its own extra besides the whole response bean.
                    intent.putExtra("id", t.memberuserorder.id)

                    startActivity(intent)

                    finish()
                } else {
                    // Any non-"1" status shows the server message.
                    ESToastUtil.showToast(mContext, t!!.msg)
                }
                dismissLoading()
            }
        })
    }

    /**
     * Sends price as the original price and amount as the discounted one. With no coupon,
     * couponIds is "" and couponDiscountFee is "0". Example: price "100" and a 30 coupon leave
     * amountPrice 70.0, so memberUserOrder.amount is "70.0".
     */
    private fun getSubmitParams(): Map<String, String>? {

        val token = getToken()

        val parmas = HashMap<String, String>()
        parmas.put("accessToken", token!!)

        parmas.put("venuesId", vennueId!!)

        var choosedVenuesCouponId = ""
        var choosedVenuesCouponPrice ="0"
        if (choosedVenuesCoupon != null) {
            choosedVenuesCouponId = choosedVenuesCoupon!!.id
            choosedVenuesCouponPrice = choosedVenuesCoupon!!.price.toString() + ""
        }

        parmas.put("memberUserOrder.memberProductVenues.id", vosBean!!.id)

        parmas.put("memberUserOrder.price", price)
        parmas.put("memberUserOrder.num", "1")

        parmas.put("couponIds", choosedVenuesCouponId)
        parmas.put("memberUserOrder.amount", amountPrice.toString() + "")

        parmas.put("memberUserOrder.consignee", findViewById<EditText>(R.id.etName).getText().toString() + "")

        parmas.put("memberUserOrder.phone", findViewById<EditText>(R.id.etPhone).getText().toString() + "")


        parmas.put("businessDiscontFee", "0")
        parmas.put("couponDiscountFee", choosedVenuesCouponPrice + "")
        parmas.put("memberDiscountFee", "0")

        return parmas
    }


    /**
     * The label shows the coupon amount plus its type text when soule is 1, and only the type text
     * for other soule values.
     */
    override fun OnChooseListener(choosedCoupon: UserCouponList.CouponVosBean?) {
        choosedVenuesCoupon = choosedCoupon

        if (choosedCoupon != null) {
            if (!choosedCoupon.title.equals("不使用优惠券")) {
                var price = "" + choosedVenuesCoupon!!.price
                var text = ""
                if (choosedCoupon.soule == 1) {
                    text = NumberUtil.subZeroAndDot(choosedCoupon.price) + "元" + TypeUtils.getCoupusType(choosedCoupon.soule)
                } else
                    text = TypeUtils.getCoupusType(choosedCoupon.soule)

                findViewById<TextView>(R.id.value).text = text

            } else {
                choosedVenuesCoupon = null
                findViewById<TextView>(R.id.value).text = "不使用优惠券"
            }
        } else {
            choosedVenuesCoupon = null
            findViewById<TextView>(R.id.value).text = "不使用优惠券"
        }

        // Subtracts the coupon price from the original price, clamping a zero or negative result
        // to 1.0. Example: price "50" with a 20 coupon gives 30; with an 80 coupon it gives -30,
        // shown as 1.
        amountPrice = NumberUtil.sub(price, if (choosedVenuesCoupon == null) "0" else "" + choosedVenuesCoupon!!.price)
        if (amountPrice <= 0) {
            amountPrice = 1.0
        }
        findViewById<TextView>(R.id.payPrice).setText(getString(R.string.price_cn, "" + NumberUtil.subZeroAndDot(amountPrice)))
    }

    /**
     * Holds the latest coupon list and is handed to the dialog built in backMyCoapus.
     */
    var couponList: MutableList<UserCouponList.CouponVosBean> = ArrayList()

    /**
     * A null list leaves the dialog unbuilt and shows "无可用的优惠券". An empty list shows the same text
     * in the muted colour. Otherwise the count is shown in orange, e.g. 3 coupons give "有3张优惠券",
     * and a fresh dialog is built over couponList.
     */
    override fun backMyCoapus(couponVosBeanList: MutableList<UserCouponList.CouponVosBean>?) {
        var num = 0

        var text = "无可用的优惠券"

        if (couponVosBeanList == null) {
            findViewById<TextView>(R.id.value).text = text
            findViewById<TextView>(R.id.value).setTextColor(resources.getColor(R.color.textMsgColor))
            return
        }

        num = couponVosBeanList.size
        if (num == 0) {
            findViewById<TextView>(R.id.value).setTextColor(resources.getColor(R.color.textMsgColor))
        } else {
            text = "有" + num + "张优惠券"
            findViewById<TextView>(R.id.value).setTextColor(resources.getColor(R.color.orange))
            // Clearing first keeps only the newest results in the list the dialog shows.
            couponList.clear()
            couponList.addAll(couponVosBeanList)
            chooseVenuesCouponDialog = ChooseVenuesCouponDialog(mContext, couponList)
            chooseVenuesCouponDialog!!.setOnDialogChoosedListener(this)
        }

        findViewById<TextView>(R.id.value).text = text
    }


}
