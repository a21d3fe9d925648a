/*
 * Shows a screen for joining an existing group class order and leads the user to payment. It loads
 * the venue product, then the user's order, then the class member list. The user can pick a coupon
 * and submit a join request. getData calls getOrder, which calls setPrice and getUsers; setPrice
 * clears the chosen coupon and asks CoapusUtils for coupons, and the answer arrives in
 * backMyCoapus. The fields num, amountPrice, amount, choosedVenuesCoupon and venuesProductInfo
 * carry state between these network callbacks, and most handlers dereference venuesProductInfo
 * with !!, so they assume the product request has already succeeded. Without a logged-in user,
 * getOrder and commit open SinginPwActivity, and onActivityResult resumes with getOrder once login
 * returns.
 */
package com.zenvara.tennis.coach.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.LearnJoinkUserAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.GroupWorkCardBean
import com.zenvara.tennis.coach.bean.InviteClassViewBean
import com.zenvara.tennis.coach.bean.InviteOrderSaveBean
import com.zenvara.tennis.coach.bean.InviteOrderViewOrderBean
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.bean.VenueDetailsCouponListBean
import com.zenvara.tennis.coach.bean.learnRecordBean
import com.zenvara.tennis.coach.dialog.SeeKeChengOneHoursDialog
import com.zenvara.tennis.coach.dialog.VenueCardDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.util.Constants
import com.zenvara.tennis.coach.util.SoftKeyInputHidWidget
import com.zenvara.tennis.coach.util.TypeUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.coapus.CoapusListener
import com.zenvara.tennis.coach.weight.coapus.CoapusUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallPathUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.http.entity.UserCouponList
import com.zenvara.tennis.http.entity.VenuesProductInfoResultEntity
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.venues.ChooseVenuesCouponDialog
import com.zenvara.tennis.view.widget.TimeTextView

import java.io.IOException
import java.util.HashMap

import okhttp3.Call

/**
 * Implements CoapusListener so that the CoapusUtils created in getCoapus can deliver coupon lists
 * back to backMyCoapus.
 */
class LearnBallJoinActivity : BaseNewActivtiy(), CoapusListener {

    /**
     * Number of lessons; starts at 1, is replaced by the order's count in getOrder, and the
     * plus/minus handlers keep it between the product's min and max.
     */
    var num = 1
    /**
     * Parsed from the "hour" extra in initData and handed to SeeKeChengOneHoursDialog when the
     * schedule is shown.
     */
    var hour = 1
    var venueId = ""
    var venuesProductId = ""
    /**
     * Assigned only when getCardList gets a status "1" response.
     */
    lateinit var venueCardDialog: VenueCardDialog
    /**
     * Id of the order being joined; sent as "id" to both invite-order!viewOrder and
     * invite-order!saveJoin.
     */
    var inviteOrderId = ""
    /**
     * Null until product-venues!view returns status 1; getData is the only place that assigns it.
     */
    var venuesProductInfo: VenuesProductInfoResultEntity? = null

    /**
     * Cached after the first successful schedule load so later taps on tvSee reuse it instead of
     * requesting again.
     */
    var hoursDialog: SeeKeChengOneHoursDialog? = null
    /**
     * Null when the last coupon lookup returned nothing, which makes taps on rlCard do nothing.
     */
    var chooseVenuesCouponDialog: ChooseVenuesCouponDialog? = null
    /**
     * Cleared by setPrice on every recalculation, so a coupon picked for one lesson count never
     * carries over to another.
     */
    var choosedVenuesCoupon: UserCouponList.CouponVosBean? = null
    /**
     * Equals price * num, raised to 1.0 when that total is zero or less; for example price 80 and
     * num 2 give 160.
     */
    var amountPrice = 0.0; //初始总价格
    /**
     * amountPrice minus the chosen coupon's price, also floored at 1.0; with amountPrice 160, a 30
     * coupon gives 130 and a 200 coupon gives 1.0.
     */
    var amount = 0.0; //最终支付的金额
    /**
     * Assigned only in getCardTitle when the server returns a coupon.
     */
    lateinit var groupWorkCardBean: GroupWorkCardBean.CouponBean

    override fun initLayout(): Int {
        return R.layout.activity_learn_ball_group_work
    }

    /**
     * No bundle values are read here; the required extras are read from the intent in initData.
     */
    override fun initParmas(bundle: Bundle?) {
    }

    /**
     * Receives the result of a CoapusUtils lookup. An empty list updates the label and drops the
     * previous dialog. Each non-empty list builds a new selection dialog in place of the previous one.
     */
    override fun backMyCoapus(couponVosBeanList: MutableList<UserCouponList.CouponVosBean>) {
        // Balances the showLoading call made in getCoapus before the lookup started.
        dismissLoading()
        if (couponVosBeanList.size == 0) {
            findViewById<TextView>(R.id.tvCardName).setTextColor(resources.getColor(R.color.textMsgColor))
            findViewById<TextView>(R.id.tvCardName).setText("无可用的优惠券")
            // Dropping the old dialog stops rlCard from offering coupons that the newest lookup no
            // longer returned.
            chooseVenuesCouponDialog = null
        } else {
            findViewById<TextView>(R.id.tvCardName).setText("有" + couponVosBeanList.size + "张优惠券")
            findViewById<TextView>(R.id.tvCardName).setTextColor(resources.getColor(R.color.orange))
            chooseVenuesCouponDialog = ChooseVenuesCouponDialog(mContext, couponVosBeanList)
            // A null pick, or the entry titled as the no-coupon option, clears the choice; any
            // other entry becomes the chosen coupon.
            chooseVenuesCouponDialog?.setOnDialogChoosedListener {
                if (it == null || it.title.equals("不使用优惠券")) {  //不使用优惠券
                    findViewById<TextView>(R.id.tvCardName).setText("不使用优惠券")
                    choosedVenuesCoupon = null
                } else {            //使用优惠券
                    choosedVenuesCoupon = it
                    // When soule is 1, the label puts the coupon price in yuan before the type
                    // name from TypeUtils; for other soule values it shows only the type name.
                    findViewById<TextView>(R.id.tvCardName).setText(if (it.soule == 1) NumberUtil.subZeroAndDot(choosedVenuesCoupon!!.price) + "元" + TypeUtils.getCoupusType(choosedVenuesCoupon!!.soule) else TypeUtils.getCoupusType(choosedVenuesCoupon!!.soule))
                }
                // The subtraction goes through NumberUtil.sub on string forms; with no coupon it
                // subtracts "0", so amount returns to amountPrice.
                amount = NumberUtil.sub(amountPrice.toString(), if (choosedVenuesCoupon != null) choosedVenuesCoupon!!.price.toString() else 0.toString())

                // A coupon worth more than the total would give zero or a negative payment, so the
                // amount is raised to 1.0, the same floor setPrice uses.
                if (amount <= 0) {
                    amount = 1.0
                }
                findViewById<TextView>(R.id.tvPayAmout).setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(amount.toString()))

                // The list total without any coupon; setData gives this view a strike-through
                // paint.
                findViewById<TextView>(R.id.tvNormalAmout).setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot((venuesProductInfo!!.productvenuesvo.price * num).toString()))
                // The struck-through list total is shown only when the payable amount is lower,
                // that is, when a coupon actually reduced it.
                if (amount < venuesProductInfo!!.productvenuesvo.price * num) {
                    findViewById<TextView>(R.id.tvNormalAmout).setVisibility(View.VISIBLE)
                } else {
                    findViewById<TextView>(R.id.tvNormalAmout).setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * All four extras must be present, because each is dereferenced with !!, and "hour" must parse
     * as an Int.
     */
    override fun initData() {
        ESViewUtil.scaleContentView(findViewById(R.id.llBg))
        setTitle("参与组班")
        setSubImg(R.drawable.ic_share)
        setBack()

        venueId = intent.getStringExtra("venuesId")!!
        venuesProductId = intent.getStringExtra("venuesProductId")!!
        inviteOrderId = intent.getStringExtra("inviteOrderId")!!
        hour = intent.getStringExtra("hour")!!.toInt()
    }

    /**
     * The content and the bottom bar start hidden; getData shows them only after the product loads
     * with status 1.
     */
    override fun setData() {
        findViewById<ScrollView>(R.id.slContent).setVisibility(View.GONE)
        findViewById<RelativeLayout>(R.id.rlButtom).setVisibility(View.GONE)
        SoftKeyInputHidWidget.assistActivity(this)
        // Prefills the contact fields from the logged-in user; commit sends whatever these fields
        // hold when the user submits.
        if (UserUtils.getUser(mContext) != null) {
            findViewById<EditText>(R.id.etName).setText(UserUtils.getUser(mContext).nickname)
            findViewById<EditText>(R.id.etPhone).setText(UserUtils.getUser(mContext).mobile)
        }
        // The first tap requests the schedule; the dialog is built in the response, so later taps
        // just show the cached one.
        findViewById<TextView>(R.id.tvSee).setOnClickListener {
            if (hoursDialog == null) {//课程表
                getClassScheduleCard()
            } else {
                hoursDialog!!.show()
            }
        }
        // Opens the venue's promotion coupon list; getCardTitle shows tvGet only when a coupon
        // exists.
        findViewById<TextView>(R.id.tvGet).setOnClickListener {
            if (groupWorkCardBean != null) {
                getCardList()
            }
        }
        // Increments only below max, then recomputes the price and re-queries coupons; for
        // example, with min 1, max 3 and num 2, one tap makes num 3, disables ivPlus and enables
        // ivReduce.
        findViewById<LinearLayout>(R.id.llPlus).setOnClickListener {
            if (num < venuesProductInfo!!.productvenuesvo.max) {
                num++
                findViewById<TextView>(R.id.tvNum).setText(num.toString())
                setPrice()
            }
            if (num == venuesProductInfo!!.productvenuesvo.max) {
                findViewById<ImageView>(R.id.ivPlus).setEnabled(false)
            } else {
                findViewById<ImageView>(R.id.ivPlus).setEnabled(true)
            }
            if (num == venuesProductInfo!!.productvenuesvo.min) {
                findViewById<ImageView>(R.id.ivReduce).setEnabled(false)
            } else {
                findViewById<ImageView>(R.id.ivReduce).setEnabled(true)
            }
        }
        // Mirror of the plus handler: it decrements only above min, then updates the enabled state
        // of both icons against the same bounds.
        findViewById<LinearLayout>(R.id.llReduce).setOnClickListener {
            if (num > venuesProductInfo!!.productvenuesvo.min) {
                num--
                findViewById<TextView>(R.id.tvNum).setText(num.toString())
                setPrice()
            }
            if (num == venuesProductInfo!!.productvenuesvo.max) {
                findViewById<ImageView>(R.id.ivPlus).setEnabled(false)
            } else {
                findViewById<ImageView>(R.id.ivPlus).setEnabled(true)
            }
            if (num == venuesProductInfo!!.productvenuesvo.min) {
                findViewById<ImageView>(R.id.ivReduce).setEnabled(false)
            } else {
                findViewById<ImageView>(R.id.ivReduce).setEnabled(true)
            }
        }
        // Does nothing while no coupon dialog exists, for example after an empty lookup or before
        // the first lookup finishes.
        findViewById<RelativeLayout>(R.id.rlCard).setOnClickListener {
            if (chooseVenuesCouponDialog != null) {
                chooseVenuesCouponDialog!!.show()
            }
        }

        findViewById<TextView>(R.id.tvCommit).setText("参与组班")
        findViewById<TextView>(R.id.tv1).setText("参与组班\n完成支付")
        findViewById<TextView>(R.id.tvCommit).setOnClickListener {
            commit()
        }
        // Moves the initial focus onto tvSee, so neither EditText holds focus when the screen
        // opens.
        findViewById<TextView>(R.id.tvSee).setFocusable(true);
        findViewById<TextView>(R.id.tvSee).setFocusableInTouchMode(true);
        findViewById<TextView>(R.id.tvSee).requestFocus();
        // Adds the strike-through flag with OR, keeping the paint's existing flags intact.
        findViewById<TextView>(R.id.tvNormalAmout).getPaint().let { it.setFlags(it.getFlags() or Paint.STRIKE_THRU_TEXT_FLAG) }
    }

    /**
     * Requests the product with playType "2". On status 1 it fills the header, reveals the content
     * and starts getOrder. The loading indicator stays up on that path; getOrder or getUsers
     * dismiss it later.
     */
    override fun getData() {
        showLoading()
        val params = HashMap<String, String>()
        params.put("id", venuesProductId)
        params.put("playType", "2")
        OkHttpUtils.doPost("product-venues!view", params, object : GsonObjectCallback<VenuesProductInfoResultEntity>() {
            override fun onUi(info: VenuesProductInfoResultEntity) {
                try {
                    // The status is compared as an Int here, while the other responses in this
                    // class compare it as the string "1".
                    if (info.status == (1)) {
                        venuesProductInfo = info
                        findViewById<TextView>(R.id.tvTypeName).setText(info.productvenuesvo.productTypeName + " | " + info.productvenuesvo.name)
                        findViewById<TextView>(R.id.tvYuan).setText(Html.fromHtml("&yen").toString())
                        findViewById<TextView>(R.id.tvParice).setText(NumberUtil.subZeroAndDot(info.productvenuesvo.price.toString()))
                        findViewById<TextView>(R.id.tvMinate).setText("/人/" + info.productvenuesvo.minutes + "分钟/节")
                        findViewById<TextView>(R.id.tvVenueNameType).setText(info.productvenuesvo.venuesName + " | " + info.productvenuesvo.typeName)
                        findViewById<TextView>(R.id.tvVenueAddress).setText(info.productvenuesvo.address)

                        findViewById<ScrollView>(R.id.slContent).setVisibility(View.VISIBLE)
                        findViewById<RelativeLayout>(R.id.rlButtom).setVisibility(View.VISIBLE)
                        SoftKeyInputHidWidget.setKeyInputButtomViewVisiable(mContext as Activity?, findViewById(R.id.llBg), findViewById(R.id.rlButtom))

                        // The lesson count controls are disabled once the product loads, since
                        // getOrder takes num from the existing order.
                        findViewById<LinearLayout>(R.id.llPlus).setEnabled(false)
                        findViewById<LinearLayout>(R.id.llReduce).setEnabled(false)
                        findViewById<ImageView>(R.id.ivPlus).setEnabled(false)
                        findViewById<ImageView>(R.id.ivReduce).setEnabled(false)

                        // getOrder may instead open the login screen; the coupon promotion text
                        // below is still requested in either case.
                        getOrder()
                        // For productType 3, getCardTitle is never called, so groupWorkCardBean
                        // stays unassigned and tvGet stays hidden.
                        if (info.productvenuesvo.productType != 3) {
                            getCardTitle()
                        } else {//体验课不允许优惠券
                            findViewById<TextView>(R.id.tvDisCountSize).setText("体验课每人限购1节")
                            findViewById<TextView>(R.id.tvGet).setVisibility(View.GONE)
                            findViewById<TextView>(R.id.tvDisCountName).setVisibility(View.GONE)
                        }
                    } else {
                        dismissLoading()
                        ESToastUtil.showToast(mContext, info.msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "加载失败，请稍后尝试")
            }
        })
    }

    /**
     * The checks run in order: login, then name, then phone, and the first one that fails returns
     * without sending anything. The request carries num, the list price and amount, with business
     * and member discounts fixed at "0".
     */
    fun commit() {
        if (UserUtils.getUser(mContext) == null) {
            intent = Intent(mContext, SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            startActivityForResult(intent, BasMesage.BASE_LOGIN_BACK_DATA)
            overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out)
            return
        }
        if (ESStrUtil.isEmpty(findViewById<EditText>(R.id.etName).text.toString())) {
            ESToastUtil.showToast(mContext, "请输入用户名")
            return
        }

        if (ESStrUtil.isEmpty(findViewById<EditText>(R.id.etPhone).text.toString())) {
            ESToastUtil.showToast(mContext, "请输入手机号")
            return
        }

        showLoading()
        val params = HashMap<String, String>()
        // Login was confirmed at the top of this method, so a token is expected here.
        params.put("accessToken", getToken()!!)
        params.put("id", inviteOrderId)
        params.put("inviteOrder.price", venuesProductInfo!!.productvenuesvo.price.toString())
        params.put("inviteOrder.num", num.toString())
        // An empty string stands for "no coupon" in couponIds.
        params.put("couponIds", if (choosedVenuesCoupon == null) "" else choosedVenuesCoupon!!.id)
        params.put("inviteOrder.amount", amount.toString())
        params.put("inviteOrder.consignee", findViewById<EditText>(R.id.etName).text.toString())
        params.put("inviteOrder.phone", findViewById<EditText>(R.id.etPhone).text.toString())
        params.put("businessDiscontFee", "0")//商家优惠金额
        // Sends the coupon's full price, not amountPrice minus amount. When the 1.0 floor applied,
        // for example 160 minus 200, amount is 1.0 while this field is 200.
        params.put("couponDiscountFee", if (choosedVenuesCoupon == null) "0" else choosedVenuesCoupon!!.price.toString())//优惠券优惠金额
        params.put("memberDiscountFee", "0")//会员优惠金额
        OkHttpUtils.doPost("invite-order!saveJoin", params, object : GsonObjectCallback<InviteOrderSaveBean>() {
            override fun onUi(t: InviteOrderSaveBean) {
                dismissLoading()
                try {
                    if (t.status.equals("1")) {


                        LogUtils.e(javaClass.name, "SHARE_JOIN_GROUPWORK_LASTNUM->" + (t.inviteorder.inviteClass.personNum - 1))
                        LogUtils.e(javaClass.name, "SHARE_JOIN_GROUPWORK_INVATEORDER_ID->" + t.inviteorder.id)
                        // These are static values stored outside this activity; the remaining
                        // count comes from needNum, which getUsers sets, so needNum 3 stores "2".
                        Constants.SHARE_JOIN_GROUPWORK_LASTNUM = (needNum - 1).toString()
                        Constants.SHARE_JOIN_GROUPWORK_INVATEORDER_ID = t.inviteorder.id
                        Constants.SHARE_JOIN_GROUPWORK_INVATECLASS_ID = t.inviteorder.inviteClass.id


                        //跳转支付页面
                        val SHARE_JOIN_GROUPWORK_INVATEORDER_ID = t.inviteorder.id

                        val bundle = Bundle()
                        bundle.putString("type", "组班")
                        bundle.putString("id", SHARE_JOIN_GROUPWORK_INVATEORDER_ID)
                        bundle.putString("classId", t.inviteorder.inviteClass.id)
                        bundle.putInt("isInitiated", 2)
                        // The payment screen receives the new order id and the class id from the
                        // saveJoin response.
                        StartActivityUtil.toNextActivity(mContext, PinBanOrderPayActivity::class.java, bundle)
                        // Finishing removes this screen, so the back button from payment does not
                        // return to the join form.
                        finish()
                    } else {
                        ESToastUtil.showToast(mContext, t.msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A malformed success response is caught here and shown to the user with the
                    // same message as a network failure.
                    ESToastUtil.showToast(mContext, "提交失败，请稍后尝试")
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "提交失败，请稍后尝试")
            }

        })
    }

    /**
     * Loads the course template for this product. Its title combines the product type name and the
     * product name, so venuesProductInfo must already be loaded.
     */
    fun getClassScheduleCard() {
        showLoading()
        val params = HashMap<String, String>()
        params.put("id", venuesProductId)
        OkHttpUtils.doPost("course-template!view", params, object : GsonObjectCallback<learnRecordBean>() {
            override fun onUi(info: learnRecordBean) {
                try {
                    if (info.status.equals("1")) {
                        // Checked again inside the response, so two overlapping requests still
                        // create only one dialog.
                        if (hoursDialog == null) {
                            hoursDialog = SeeKeChengOneHoursDialog(
                                    mContext, "课程表-${venuesProductInfo!!.productvenuesvo.productTypeName.toString()}${venuesProductInfo!!.productvenuesvo.name}", info.coursetemplatelistvos, hour)
                            hoursDialog!!.show()
                        }
                    } else {
                        ESToastUtil.showToast(mContext, info.msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs after the success, error and exception paths alike, so the loading
                // indicator is always cleared.
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * The lookup only happens for a logged-in user. It sends the venue, the current num and
     * amountPrice, and the result arrives in backMyCoapus.
     */
    fun getCoapus() {
        if (UserUtils.getUser(mContext) != null) {
            showLoading()
            CoapusUtils(this, this).setDate(venueId, 7, num, amountPrice)
        }
    }

    /**
     * Recomputes the totals for the current num and resets any coupon. It is called after every
     * count change, after getOrder, and when the venue coupon dialog closes.
     */
    fun setPrice() {
        // Subtracting "0.0" through NumberUtil.sub routes the product through that helper's
        // arithmetic; for example, price 80 and num 3 give 240.
        amountPrice = NumberUtil.sub((venuesProductInfo!!.productvenuesvo.price * num).toString(), 0.0.toString())
        if (amountPrice <= 0) {
            amountPrice = 1.0

        }
        // No coupon is applied at this point, so the payable amount starts equal to the total.
        amount = amountPrice
        findViewById<TextView>(R.id.tvPayAmout).setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(amount.toString()))

        findViewById<TextView>(R.id.tvNormalAmout).setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot((venuesProductInfo!!.productvenuesvo.price * num).toString()))
        // Without a coupon, amount matches the list total in the usual case, so the struck-through
        // price stays hidden until backMyCoapus applies a coupon.
        if (amount < venuesProductInfo!!.productvenuesvo.price * num) {
            findViewById<TextView>(R.id.tvNormalAmout).setVisibility(View.VISIBLE)
        } else {
            findViewById<TextView>(R.id.tvNormalAmout).setVisibility(View.GONE)
        }

        // Which coupons apply depends on num and amountPrice, so the old choice is dropped before
        // getCoapus asks again.
        choosedVenuesCoupon = null
        if (UserUtils.getUser(mContext) != null) {
            getCoapus()
        }
    }

    /**
     * Matches on resultCode rather than requestCode, and a result without data is ignored
     * entirely.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        when (resultCode) {
            BasMesage.BASE_LOGIN_BACK_DATA -> {
                // After a successful login it refills the contact fields and restarts the order
                // load that getOrder had to skip.
                if (UserUtils.getUser(mContext) != null) {
                    findViewById<EditText>(R.id.etName).setText(UserUtils.getUser(mContext).nickname)
                    findViewById<EditText>(R.id.etPhone).setText(UserUtils.getUser(mContext).mobile)
                    showLoading()
                    getOrder()
                }
            }
        }

    }

    /**
     * Asks whether the venue has a promotion coupon. Every path other than "coupon returned" hides
     * tvGet; tvDisCountName then stays visible only when the product allows more than one lesson.
     */
    fun getCardTitle() {
        val params = HashMap<String, String>()
        params.put("venuesId", venueId)
        OkHttpUtils.doPost("invite-order!checkConpun", params, object : GsonObjectCallback<GroupWorkCardBean>() {
            override fun onUi(info: GroupWorkCardBean) {
                try {
                    if (info.status.equals("1")) {
                        if (info.coupon != null) {//有优惠券
                            // Assigning here is what makes the lateinit field usable by the tvGet
                            // click handler.
                            groupWorkCardBean = info.coupon
                            findViewById<TextView>(R.id.tvDisCountSize).setText("购满10节")
                            findViewById<TextView>(R.id.tvGet).setVisibility(View.VISIBLE)
                            findViewById<TextView>(R.id.tvDisCountName).setVisibility(View.VISIBLE)
                            findViewById<TextView>(R.id.tvGet).setText("点击领取")
                            findViewById<TextView>(R.id.tvDisCountName).setText(info.coupon.title)

                        } else {
                            if (venuesProductInfo!!.productvenuesvo.max > 1) {
                                findViewById<TextView>(R.id.tvDisCountSize).setText("请放心购买多节，美好不会过期")
                                findViewById<TextView>(R.id.tvGet).setVisibility(View.GONE)
                                findViewById<TextView>(R.id.tvDisCountName).setVisibility(View.VISIBLE)
                            } else {
                                findViewById<TextView>(R.id.tvDisCountSize).setText("请放心购买多节，美好不会过期")
                                findViewById<TextView>(R.id.tvGet).setVisibility(View.GONE)
                                findViewById<TextView>(R.id.tvDisCountName).setVisibility(View.GONE)
                            }
                        }
                    } else {//无优惠券
                        if (venuesProductInfo!!.productvenuesvo.max > 1) {
                            findViewById<TextView>(R.id.tvDisCountSize).setText("请放心购买多节，美好不会过期")
                            findViewById<TextView>(R.id.tvGet).setVisibility(View.GONE)
                            findViewById<TextView>(R.id.tvDisCountName).setVisibility(View.VISIBLE)
                        } else {
                            findViewById<TextView>(R.id.tvDisCountSize).setText("请放心购买多节，美好不会过期")
                            findViewById<TextView>(R.id.tvGet).setVisibility(View.GONE)
                            findViewById<TextView>(R.id.tvDisCountName).setVisibility(View.GONE)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A network failure shows the same text as the no-coupon case for a single-lesson
            // product.
            override fun onFailed(call: Call, e: IOException) {
                findViewById<TextView>(R.id.tvDisCountSize).setText("请放心购买多节，美好不会过期")
                findViewById<TextView>(R.id.tvGet).setVisibility(View.GONE)
                findViewById<TextView>(R.id.tvDisCountName).setVisibility(View.GONE)
            }

        })
    }

    /**
     * The access token is added only for a logged-in user; without it the request carries just the
     * venue id.
     */
    fun getCardList() {
        showLoading()
        val params = HashMap<String, String>()
        params.put("venuesId", venueId)
        if (UserUtils.getUser(mContext) != null) {
            params.put("accessToken", UserUtils.getToken(mContext))
        }
        OkHttpUtils.doPost("promotion-product-venues!listCoupon", params, object : GsonObjectCallback<VenueDetailsCouponListBean>() {
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

            override fun onUi(t: VenueDetailsCouponListBean) {
                if (t.status.equals("1")) {
                    venueCardDialog = VenueCardDialog(mContext, t.promotionProductVenuesListVos)
                    venueCardDialog.show()
                    // Closing the dialog calls setPrice, which clears the chosen coupon and
                    // re-queries coupons, so any coupon claimed in the dialog can show up in the
                    // next list.
                    venueCardDialog.setOnDismissListener { di ->
                        setPrice()
                    }
                } else {
                    ESToastUtil.showToast(mContext, t.msg)
                }
                dismissLoading()
            }
        })
    }

    /**
     * Without a user, it clears the loading indicator and opens login instead; onActivityResult
     * calls this method again afterwards.
     */
    fun getOrder() {
        if (UserUtils.getUser(mContext) == null) {
            dismissLoading()
            intent = Intent(mContext, SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            startActivityForResult(intent, BasMesage.BASE_LOGIN_BACK_DATA)
            overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out)
            return
        }
        val params = HashMap<String, String>()
        params.put("id", inviteOrderId)
        params.put("accessToken", getToken()!!)
        OkHttpUtils.doPost("invite-order!viewOrder", params, object : GsonObjectCallback<InviteOrderViewOrderBean>() {
            override fun onUi(t: InviteOrderViewOrderBean) {
                if (t.status.equals("1")) {
                    // The order's lesson count replaces the default of 1 before any price is
                    // computed.
                    num = t.inviteorderviewvo.num
                    findViewById<TextView>(R.id.tvNum).setText(t.inviteorderviewvo.num.toString())

                    // setPrice must run after num is set, or the total would use the old count.
                    setPrice()

                    // Loads the class member list next, using the class id from this order.
                    getUsers(t.inviteorderviewvo.inviteClassId)
                } else {
                    dismissLoading()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * Set from the class response in getUsers; it stays 0 until that response arrives, and commit
     * reads it when storing the remaining count.
     */
    var needNum = 0;
    /**
     * Lays out member slots based on the product's person count. Below 6, for example 4, it uses a
     * 4-column grid with the side views shown; at 6 or more, for example 8, it uses a horizontal
     * list with the side views hidden.
     */
    fun getUsers(classId: String) {
        val params = HashMap<String, String>()
        params.put("id", classId)
        OkHttpUtils.doPost("invite-class!view", params, object : GsonObjectCallback<InviteClassViewBean>() {
            override fun onUi(t: InviteClassViewBean) {
                dismissLoading()
                if (t.status.equals("1")) {
                    if (venuesProductInfo!!.productvenuesvo.persons < 6) {
                        findViewById<RecyclerView>(R.id.rvUser).setLayoutManager(GridLayoutManager(mContext, venuesProductInfo!!.productvenuesvo.persons))
                        findViewById<View>(R.id.viewLeft).setVisibility(View.VISIBLE)
                        findViewById<View>(R.id.viewRight).setVisibility(View.VISIBLE)
                    } else {
                        val mLayoutManager = LinearLayoutManager(mContext);
                        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        findViewById<RecyclerView>(R.id.rvUser).setLayoutManager(mLayoutManager)
                        findViewById<View>(R.id.viewLeft).setVisibility(View.GONE)
                        findViewById<View>(R.id.viewRight).setVisibility(View.GONE)
                    }
                    // The adapter receives the slot count from the product and the joined users
                    // from this response.
                    val adapter = LearnJoinkUserAdapter(mContext, venuesProductInfo!!.productvenuesvo.persons, t.inviteclassvo.userDetailsVos.toMutableList())
                    findViewById<RecyclerView>(R.id.rvUser).setAdapter(adapter)
                    findViewById<TextView>(R.id.tvNeedNum).setText(t.inviteclassvo.needPersonNum.toString())
                    needNum = t.inviteclassvo.needPersonNum
                    // A countdown of zero or less hides the timer row; a positive value starts
                    // TimeTextView with it.
                    if (t.inviteclassvo.countdownTimes.toLong() > 0) {
                        findViewById<LinearLayout>(R.id.llTimes).setVisibility(View.VISIBLE)
                        findViewById<TimeTextView>(R.id.tvTimes).setTimes(t.inviteclassvo.countdownTimes.toLong())
                    } else {
                        findViewById<LinearLayout>(R.id.llTimes).setVisibility(View.GONE)
                    }


                    //分享小程序
                    findViewById<ImageView>(R.id.ivRight).setOnClickListener {
                        // The share handler is registered only after a successful class load, and
                        // it builds its payload on each tap from this response's needPersonNum and
                        // inviteOrderId.
                        val smallProgramBean = SmallProgramBean();
                        smallProgramBean.description = ""
                        smallProgramBean.title = SmallPathUtils.getJoinGroupWorkTitle(t.inviteclassvo.needPersonNum.toString())
                        smallProgramBean.path = SmallPathUtils.getJoinGroupWorkPage(t.inviteclassvo.inviteOrderId.toString())
                        smallProgramBean.userName = SmallPathUtils.getJoinGroupWorkUserName()
                        smallProgramBean.webpageUrl = "www.share-site.example"
                        smallProgramBean.imgurl = SmallPathUtils.getJoinGroupWorklImg()
                        SmallProgramUtils.shareWeChat(mContext, smallProgramBean)
                    }
                }
            }

            // On failure the loading indicator is cleared and the member list is left empty.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })

    }
}
