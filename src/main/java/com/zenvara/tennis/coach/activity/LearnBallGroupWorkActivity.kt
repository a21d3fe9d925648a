/*
 * Runs the screen that opens a new group class for a venue product: it loads the product, lets the
 * user pick a quantity between the product's min and max, applies an optional coupon and submits
 * an invite order. initData reads the venue, product and hour from the intent. getData then
 * fetches the product and, on success, stores venuesProductInfo, reveals the hidden content and
 * calls setAdapter, setPrice and getCardTitle. setPrice recomputes the totals, clears any chosen
 * coupon and, for a signed-in user, starts a coupon lookup whose answer arrives in backMyCoapus.
 * The stepper, price and coupon handlers all dereference venuesProductInfo, so they rely on that
 * first load having succeeded; commit posts the order and hands off to the payment screen.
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
import com.zenvara.tennis.coach.adapter.LearnGroupWorkUserAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.GroupWorkCardBean
import com.zenvara.tennis.coach.bean.InviteOrderSaveBean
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
import com.zenvara.tennis.http.entity.UserCouponList
import com.zenvara.tennis.http.entity.VenuesProductInfoResultEntity
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.venues.ChooseVenuesCouponDialog

import java.io.IOException
import java.util.HashMap

import okhttp3.Call

/**
 * Implements CoapusListener so that the coupon lookup started in getCoapus reports its list back
 * to backMyCoapus on this activity.
 */
class LearnBallGroupWorkActivity : BaseNewActivtiy(), CoapusListener {

    /**
     * Quantity sent as inviteOrder.num; it is set to the product's min on load and then moved one
     * step at a time by the plus and minus handlers, never past max or below min.
     */
    var num: Int = 1
    /**
     * Payable total after the chosen coupon, floored at 1.0; this is the value shown in tvPayAmout
     * and posted as inviteOrder.amount.
     */
    var amount: Double = 0.0
    /**
     * Gross total, price times num, before any coupon and floored at 1.0; the coupon callback
     * subtracts from this value, so it must be current before a coupon is picked.
     */
    var amountPrice: Double = 0.0

    /**
     * Parsed from the "hour" intent extra and passed only to the class schedule dialog.
     */
    var hour: Int = 1
    /**
     * Null when the last lookup returned no coupons, in which case tapping rlCard does nothing.
     */
    var chooseVenuesCouponDialog: ChooseVenuesCouponDialog? = null
    /**
     * Reset to null by every setPrice call, so changing the quantity always drops the coupon the
     * user had picked.
     */
    var choosedVenuesCoupon: UserCouponList.CouponVosBean? = null

    /**
     * Assigned only when getCardTitle's response carries a coupon.
     */
    lateinit var groupWorkCardBean: GroupWorkCardBean.CouponBean

    /**
     * Set only by a successful getData response; until then the content and bottom bar stay
     * hidden, which keeps the handlers that dereference it out of reach.
     */
    var venuesProductInfo: VenuesProductInfoResultEntity? = null

    lateinit var venueCardDialog: VenueCardDialog

    /**
     * Venue id from the "venuesId" extra, used by the coupon lookup, the group card check and the
     * card list request.
     */
    var venueId: String=""
    /**
     * Product id from the "venuesProductId" extra, used for the product view, the course schedule
     * and the saved order.
     */
    var venuesProductId: String=""

    override fun initParmas(parms: Bundle?) {

    }

    override fun initLayout(): Int {
        return R.layout.activity_learn_ball_group_work
    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        setTitle("立即开班")
        setBack()
        // The caller must supply all three extras, with hour as a decimal integer string;
        // otherwise the !! or toInt throws while the screen is starting.
        venueId = intent.getStringExtra("venuesId")!!
        venuesProductId = intent.getStringExtra("venuesProductId")!!
        hour = intent.getStringExtra("hour")!!.toInt()
    }

    override fun setData() {
        // Content and bottom bar start hidden and are shown only by a successful getData, so the
        // user cannot press stepper or commit buttons before venuesProductInfo exists.
        findViewById<ScrollView>(R.id.slContent).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rlButtom).visibility = View.GONE
        SoftKeyInputHidWidget.assistActivity(this)

        // Prefills the contact fields from the signed-in user; a guest gets empty fields and is
        // sent to sign-in by commit.
        if (UserUtils.getUser(mContext) != null) {
            findViewById<EditText>(R.id.etName).setText(UserUtils.getUser(mContext).nickname)
            findViewById<EditText>(R.id.etPhone).setText(UserUtils.getUser(mContext).mobile)
        }

        // The schedule is fetched once; later taps reuse the cached dialog instead of sending the
        // request again.
        findViewById<TextView>(R.id.tvSee).setOnClickListener {
            if (hoursDialog == null)
                getClassScheduleCard()
            else
                hoursDialog!!.show()
        }

        findViewById<TextView>(R.id.tvGet).setOnClickListener {
            if (groupWorkCardBean != null) {
                getCardList()
            }
        }

        // The num < max guard is what stops the count, because the listener sits on llPlus while
        // only the ivPlus icon is disabled; e.g. with min 1 and max 4, a tap at 3 gives 4 and
        // greys out plus.
        findViewById<LinearLayout>(R.id.llPlus).setOnClickListener {
            if (num < venuesProductInfo!!.productvenuesvo.max) {
                num++
                findViewById<TextView>(R.id.tvNum).setText("$num")
                setPrice()
            }
            // Both icon states are refreshed after every tap so that plus greys out at max and
            // minus greys out at min, even when the tap itself changed nothing.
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

        // Mirror of the plus handler: it steps down only while num is above min and then refreshes
        // both icons against the same bounds.
        findViewById<LinearLayout>(R.id.llReduce).setOnClickListener {
            if (num > venuesProductInfo!!.productvenuesvo.min) {
                num--
                findViewById<TextView>(R.id.tvNum).setText("$num")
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

        // Opens the coupon picker only when the last lookup found coupons.
        findViewById<RelativeLayout>(R.id.rlCard).setOnClickListener {
            if (chooseVenuesCouponDialog != null) {
                chooseVenuesCouponDialog!!.show()
            }
        }

        findViewById<TextView>(R.id.tvCommit).setOnClickListener {
            commit()
        }

        // Giving tvSee focus at start keeps the initial focus off the name and phone fields.
        findViewById<TextView>(R.id.tvSee).setFocusable(true); //可聚焦
        findViewById<TextView>(R.id.tvSee).setFocusableInTouchMode(true)
        findViewById<TextView>(R.id.tvSee).requestFocus()

        // OR-ing the strike-through flag into the paint keeps its existing flags, so the original
        // total shows crossed out.
        findViewById<TextView>(R.id.tvNormalAmout).getPaint().let { it.setFlags(it.getFlags() or Paint.STRIKE_THRU_TEXT_FLAG) }

    }

    /**
     * Loads the product with playType "2"; the whole screen setup below runs only when status
     * equals 1.
     */
    override fun getData() {
        showLoading()
        val params = HashMap<String, String>()
        params["id"] = venuesProductId
        params["playType"] = "2"
        OkHttpUtils.doPost("product-venues!view", params, object : GsonObjectCallback<VenuesProductInfoResultEntity>() {
            override fun onUi(info: VenuesProductInfoResultEntity) {
                dismissLoading()
                try {
                    if (info.status == 1) {
                        venuesProductInfo = info
                        findViewById<TextView>(R.id.tvTypeName).text = info.productvenuesvo.productTypeName + " | " + info.productvenuesvo.name
                        // Currency symbol rendered from an HTML entity, reused before every amount
                        // on this screen.
                        findViewById<TextView>(R.id.tvYuan).text = Html.fromHtml("&yen").toString()
                        findViewById<TextView>(R.id.tvParice).text = NumberUtil.subZeroAndDot(info.productvenuesvo.price.toString())
                        findViewById<TextView>(R.id.tvMinate).text = "/人/" + info.productvenuesvo.minutes + "分钟/节"
                        findViewById<TextView>(R.id.tvVenueNameType).text = info.productvenuesvo.venuesName + " | " + info.productvenuesvo.typeName
                        findViewById<TextView>(R.id.tvVenueAddress).text = info.productvenuesvo.address
                        findViewById<ScrollView>(R.id.slContent).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.rlButtom).visibility = View.VISIBLE
                        SoftKeyInputHidWidget.setKeyInputButtomViewVisiable(mContext as Activity, findViewById<LinearLayout>(R.id.llBg), findViewById<RelativeLayout>(R.id.rlButtom))
                        // Starts the quantity at the product minimum, then sets the icons as the
                        // stepper would; e.g. min equal to max disables both plus and minus.
                        num = venuesProductInfo!!.productvenuesvo.min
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
                        // setPrice must follow the num assignment, because it multiplies the unit
                        // price by num and then triggers the coupon lookup for that total.
                        setAdapter()
                        findViewById<TextView>(R.id.tvNum).text = "" + num
                        setPrice()
                        // product type 3 is a trial class
                        if (info.productvenuesvo.productType != 3) {
                            getCardTitle()
                        } else {
                            findViewById<TextView>(R.id.tvDisCountSize).text = "体验课每人限购1节"
                            findViewById<TextView>(R.id.tvGet).visibility = View.GONE
                            findViewById<TextView>(R.id.tvDisCountName).visibility = View.GONE
                        }
                    } else {
                        ESToastUtil.showToast(mContext, info.msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

        })
    }

    var hoursDialog: SeeKeChengOneHoursDialog? = null

    /**
     * Fetches the course template for this product and builds the schedule dialog with a title
     * made from the product type name and name.
     */
    fun getClassScheduleCard() {
        showLoading()
        val parmars = HashMap<String, String>()
        parmars["id"] = venuesProductId
        OkHttpUtils.doPost("course-template!view", parmars, object : GsonObjectCallback<learnRecordBean>() {
            override fun onUi(info: learnRecordBean) {
                try {
                    // status is compared as the string "1" here, whereas the product response in
                    // getData compares it with the integer 1.
                    if (info.status.equals("1")) {
                        // The null check keeps a second concurrent response from replacing a
                        // dialog that already exists.
                        if (hoursDialog == null) {
                            hoursDialog = SeeKeChengOneHoursDialog(
                                    mContext, "课程表-" + venuesProductInfo!!.productvenuesvo.productTypeName.toString() + venuesProductInfo!!.productvenuesvo.name,
                                    info.coursetemplatelistvos, hour
                            )
                            hoursDialog!!.show()
                        }
                    } else {
                        ESToastUtil.showToast(mContext, info.msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Loading is dismissed after the try block, so it closes even when building the
                // dialog throws.
                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

        })
    }

    /**
     * Shows loading and starts a coupon lookup for the venue, quantity and gross total;
     * backMyCoapus dismisses the loading when the list arrives.
     */
    fun getCoapus() {
        showLoading()
        // A new CoapusUtils is created on each call, with this activity as both context and
        // listener.
        var coapusUtils = CoapusUtils(this, this)
        coapusUtils.setDate(venueId, 7, num, amountPrice)
    }

    /**
     * Recomputes the totals from scratch; e.g. price 80 and num 3 give 240 for amountPrice and
     * amount, and a gross of 0 is raised to 1.0.
     */
    fun setPrice() {
        // The gross total price*num goes through NumberUtil.sub with zero as the second operand.
        amountPrice = NumberUtil.sub((venuesProductInfo!!.productvenuesvo.price * num).toString(), 0.0.toString())
        if (amountPrice <= 0.0) {
            amountPrice = 1.0
        }

        amount = amountPrice
        findViewById<TextView>(R.id.tvPayAmout).text = Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(amount.toString())

        findViewById<TextView>(R.id.tvNormalAmout).text = Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot((venuesProductInfo!!.productvenuesvo.price * num).toString())

        // The struck-through original total is shown only when the payable amount is below
        // price*num; right after setPrice they are equal unless the 1.0 floor applies.
        if (amount < venuesProductInfo!!.productvenuesvo.price * num) {
            findViewById<TextView>(R.id.tvNormalAmout).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvNormalAmout).visibility = View.GONE
        }
        // The chosen coupon is cleared because the coupon lookup is rerun below for the new
        // quantity and total.
        choosedVenuesCoupon = null
        if (UserUtils.getUser(mContext) != null) {
            getCoapus()
        }

    }

    /**
     * An empty list shows the gray "no coupons" label and drops the previous dialog. Otherwise a
     * fresh dialog replaces the previous one.
     */
    override fun backMyCoapus(couponVosBeanList: MutableList<UserCouponList.CouponVosBean>) {
        dismissLoading()
        if (couponVosBeanList.size == 0) {
            findViewById<TextView>(R.id.tvCardName).setTextColor(resources.getColor(R.color.textMsgColor))
            findViewById<TextView>(R.id.tvCardName).setText("无可用的优惠券")
            chooseVenuesCouponDialog = null
        } else {
            findViewById<TextView>(R.id.tvCardName).setText("有" + couponVosBeanList.size + "张优惠券")
            findViewById<TextView>(R.id.tvCardName).setTextColor(resources.getColor(R.color.orange))
            chooseVenuesCouponDialog = ChooseVenuesCouponDialog(mContext, couponVosBeanList)
            // The listener computes amount from amountPrice, so the discount is never stacked on
            // an earlier one; e.g. 240 with a 50 coupon gives 190, and a 300 coupon gives -60,
            // floored to 1.0.
            chooseVenuesCouponDialog!!.setOnDialogChoosedListener { bean ->
                if (bean == null || bean.title.equals("不使用优惠券")) {
                    findViewById<TextView>(R.id.tvCardName).text = "不使用优惠券"
                    choosedVenuesCoupon = null
                } else {
                    choosedVenuesCoupon = bean
                    var sub_remark: String = ""
                    // soule 1 is a fixed-amount coupon
                    if (choosedVenuesCoupon!!.soule == 1) {
                        sub_remark = NumberUtil.subZeroAndDot(choosedVenuesCoupon!!.price.toString()) + "元" + TypeUtils.getCoupusType(choosedVenuesCoupon!!.soule)
                    } else {
                        sub_remark = TypeUtils.getCoupusType(choosedVenuesCoupon!!.soule)
                    }

                    findViewById<TextView>(R.id.tvCardName).text = sub_remark
                }
                // When no coupon is chosen the subtraction uses "0", which puts amount back to
                // amountPrice.
                amount = NumberUtil.sub(amountPrice.toString(), if (choosedVenuesCoupon != null) choosedVenuesCoupon!!.price.toString() else "0")

                if (amount <= 0.0) {
                    amount = 1.0
                }
                findViewById<TextView>(R.id.tvPayAmout).text = Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(amount.toString())

                findViewById<TextView>(R.id.tvNormalAmout).text = Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot((venuesProductInfo!!.productvenuesvo.price * num).toString())

                // With 190 payable against a gross of 240 the crossed-out 240 becomes visible;
                // without a discount it hides again.
                if (amount < venuesProductInfo!!.productvenuesvo.price * num) {
                    findViewById<TextView>(R.id.tvNormalAmout).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tvNormalAmout).visibility = View.GONE
                }
            }
        }

    }

    /**
     * A result without data is ignored; otherwise, when the result code equals the login constant,
     * coupons are fetched again, now for the signed-in user.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        if (resultCode == BasMesage.BASE_LOGIN_BACK_DATA) {
            getCoapus()
        }
    }

    /**
     * Fewer than 6 seats are laid out in one grid row with one column per seat; e.g. 4 seats give
     * 4 columns with the side views shown, while 8 seats give a horizontal scrolling list without
     * them.
     */
    fun setAdapter() {
        if (venuesProductInfo!!.productvenuesvo.persons < 6) {
            findViewById<RecyclerView>(R.id.rvUser).layoutManager = GridLayoutManager(mContext, venuesProductInfo!!.productvenuesvo.persons)
            findViewById<View>(R.id.viewLeft).visibility = View.VISIBLE
            findViewById<View>(R.id.viewRight).visibility = View.VISIBLE
        } else {
            val layout = LinearLayoutManager(mContext)
            layout.orientation = LinearLayoutManager.HORIZONTAL
            findViewById<RecyclerView>(R.id.rvUser).layoutManager = layout
            findViewById<View>(R.id.viewLeft).visibility = View.GONE
            findViewById<View>(R.id.viewRight).visibility = View.GONE
        }
        val adapter = LearnGroupWorkUserAdapter(mContext, venuesProductInfo!!.productvenuesvo.persons)
        findViewById<RecyclerView>(R.id.rvUser).adapter = adapter
    }

    /**
     * Asks whether the venue offers a group card coupon and chooses the promotion text: the coupon
     * title with a claim button, or a generic message when more than one session can be bought, or
     * nothing.
     */
    fun getCardTitle() {
        showLoading()
        val params = HashMap<String, String>()
        params["venuesId"] = venueId
        OkHttpUtils.doPost("invite-order!checkConpun", params, object : GsonObjectCallback<GroupWorkCardBean>() {
            override fun onUi(info: GroupWorkCardBean) {
                dismissLoading()
                try {
                    if (info.status.equals("1")) {
                        // A success response without a coupon falls back to the same text as a
                        // failed response, which then also shows the server message.
                        if (info.coupon != null) {
                            groupWorkCardBean = info.coupon
                            findViewById<TextView>(R.id.tvDisCountSize).text = "购满10节"
                            findViewById<TextView>(R.id.tvGet).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvDisCountName).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvGet).text = "点击领取"
                            findViewById<TextView>(R.id.tvDisCountName).text = info.coupon.title
                        } else {
                            // With max 1 only a single session can be bought, so the multi-session
                            // message is left out and the promotion views are hidden.
                            if (venuesProductInfo!!.productvenuesvo.max > 1) {
                                findViewById<TextView>(R.id.tvDisCountSize).text = "请放心购买多节，美好不会过期"
                                findViewById<TextView>(R.id.tvGet).visibility = View.GONE
                                findViewById<TextView>(R.id.tvDisCountName).visibility = View.VISIBLE
                            } else {
                                findViewById<TextView>(R.id.tvDisCountSize).text = ""
                                findViewById<TextView>(R.id.tvGet).visibility = View.GONE
                                findViewById<TextView>(R.id.tvDisCountName).visibility = View.GONE
                            }
                        }
                    } else {
                        if (venuesProductInfo!!.productvenuesvo.max > 1) {
                            findViewById<TextView>(R.id.tvDisCountSize).text = "请放心购买多节，美好不会过期"
                            findViewById<TextView>(R.id.tvGet).visibility = View.GONE
                            findViewById<TextView>(R.id.tvDisCountName).visibility = View.VISIBLE
                        } else {
                            findViewById<TextView>(R.id.tvDisCountSize).text = ""
                            findViewById<TextView>(R.id.tvGet).visibility = View.GONE
                            findViewById<TextView>(R.id.tvDisCountName).visibility = View.GONE
                        }
                        ESToastUtil.showToast(mContext, info.msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

        })
    }

    /**
     * Lists the venue's claimable coupons, sending the access token only for a signed-in user.
     */
    fun getCardList() {
        showLoading()
        val params = HashMap<String, String>()
        params["venuesId"] = venueId
        if (UserUtils.getUser(mContext) != null) {
            params["accessToken"] = UserUtils.getToken(mContext)
        }
        OkHttpUtils.doPost("promotion-product-venues!listCoupon", params, object : GsonObjectCallback<VenueDetailsCouponListBean>() {
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

            override fun onUi(t: VenueDetailsCouponListBean?) {
                // t is dereferenced with !!, so a null parsed body throws inside the callback.
                if (t!!.status.equals("1")) {
                    venueCardDialog = VenueCardDialog(mContext, t.promotionProductVenuesListVos)
                    venueCardDialog.show()
                    // Closing the card dialog calls setPrice, which clears the chosen coupon and
                    // reruns the coupon lookup.
                    venueCardDialog.setOnDismissListener {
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
     * Submits the order; a guest is first sent to sign-in for a result, and empty name or phone
     * stops the submit with a toast.
     */
    fun commit() {
        if (UserUtils.getUser(mContext) == null) {
            // Assigns the activity's own intent property to the sign-in intent; onActivityResult
            // then reacts to the login result code.
            intent = Intent(mContext, SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            startActivityForResult(intent, BasMesage.BASE_LOGIN_BACK_DATA)
            overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out)
            return
        }
        if (ESStrUtil.isEmpty(findViewById<EditText>(R.id.etName).getText().toString())) {
            ESToastUtil.showToast(mContext, "请输入用户名")
            return
        }
        if (ESStrUtil.isEmpty(findViewById<EditText>(R.id.etPhone).getText().toString())) {
            ESToastUtil.showToast(mContext, "请输入手机号")
            return
        }
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = getToken()!!
        params["inviteOrder.productVenues.id"] = venuesProductId
        // The unit price and the quantity are sent apart from amount, the total after coupon; the
        // three other discount fields are fixed at "0" except couponDiscountFee.
        params["inviteOrder.price"] = venuesProductInfo!!.productvenuesvo.price.toString()
        params["inviteOrder.num"] = num.toString()
        params["couponIds"] = if (choosedVenuesCoupon == null) "" else choosedVenuesCoupon!!.id
        params["inviteOrder.amount"] = amount.toString()
        params["inviteOrder.consignee"] = findViewById<EditText>(R.id.etName).getText().toString()
        params["inviteOrder.phone"] = findViewById<EditText>(R.id.etPhone).getText().toString()
        params["inviteOrder.remark"] = ""
        params["businessDiscontFee"] = "0"
        // couponDiscountFee is the coupon's face price and not the amount actually taken off; e.g.
        // a 300 coupon on 240 still sends 300 while amount is 1.0.
        params["couponDiscountFee"] = if (choosedVenuesCoupon == null) "0" else choosedVenuesCoupon!!.price.toString()
        params["memberDiscountFee"] = "0"

        OkHttpUtils.doPost("invite-order!save", params, object : GsonObjectCallback<InviteOrderSaveBean>() {
            override fun onUi(t: InviteOrderSaveBean) {
                dismissLoading()
                try {
                    if (t.status.equals("1")) {
                        LogUtils.e(javaClass.name, "SHARE_JOIN_GROUPWORK_LASTNUM->" + (t.inviteorder.inviteClass.personNum - 1))
                        LogUtils.e(javaClass.name, "SHARE_JOIN_GROUPWORK_INVATEORDER_ID->" + t.inviteorder.id)
                        // Global share state for the payment flow: the remaining seats are the
                        // class size minus the initiator, so personNum 4 is stored as "3".
                        Constants.SHARE_JOIN_GROUPWORK_LASTNUM = (t.inviteorder.inviteClass.personNum - 1).toString() + ""
                        Constants.SHARE_JOIN_GROUPWORK_INVATEORDER_ID = t.inviteorder.id
                        Constants.SHARE_JOIN_GROUPWORK_INVATECLASS_ID = t.inviteorder.inviteClass.id
                        BasMesage.SUCCESS_JUP_INDEX = 0
                        val orderId: String = t.inviteorder.id
                        val bundle = Bundle()
                        bundle.putString("type", "组班")
                        bundle.putString("id", orderId)
                        bundle.putString("classId", t.inviteorder.inviteClass.id)
                        // Marks this order as started by the user who opened the class.
                        bundle.putInt("isInitiated", 1)
                        StartActivityUtil.toNextActivity(mContext, PinBanOrderPayActivity::class.java, bundle)
                        // This screen finishes after handing off, so going back from the payment
                        // screen skips it.
                        finish()
                    } else
                        ESToastUtil.showToast(mContext, t.msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ESToastUtil.showToast(mContext, "提交失败，请稍后尝试")
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "提交失败，请稍后尝试")
            }

        })
    }

}
