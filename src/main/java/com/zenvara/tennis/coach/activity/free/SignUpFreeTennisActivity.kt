/*
 * Shows one ride-along tennis session, loaded by its id, and lets the user pay to join it.
 * initData reads the id from the intent and getData fetches the session. The reply is kept in
 * downWind and bound to the views, and the pay, share and call actions all read that stored
 * object. The user picks a payment method in a dialog. The WeChat route hands off a JSON order,
 * balance payment finishes at once, and the other channel saves an order, opens an external
 * payment and polls its state on resume. Every success route opens the same success screen with
 * share data and closes this one.
 */
package com.zenvara.tennis.coach.activity.free

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.NewVenuesDetailsActivity
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.adapter.AnswerFreeTennisAdapter
import com.zenvara.tennis.coach.adapter.PayTypeAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.DownWindVo
import com.zenvara.tennis.coach.bean.FreeSignUp
import com.zenvara.tennis.coach.bean.Games
import com.zenvara.tennis.coach.bean.PayStatusBean
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.bean.State
import com.zenvara.tennis.coach.bean.UserSimpVos
import com.zenvara.tennis.coach.dialog.CallPhoneDialog
import com.zenvara.tennis.coach.dialog.ChoiceDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.match.dialog.PhoneCallDialog
import com.zenvara.tennis.util.tool.NumberUtil
import com.orhanobut.logger.Logger
import com.pingplusplus.android.Pingpp
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.bean.WXSmalPayBean
import com.syvolio.man.dialog.SFQListDialog
import com.syvolio.man.newui.activitys.SFQListActivity
import com.syvolio.man.newui.adapters.SFQBookHeadAdapter
import com.syvolio.man.newui.paysuccess.SFQPaySuccessActivity

import java.io.IOException
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_tennis_free_sign_up.*

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Keeps the fetched session and the payment in progress in fields, so the pay dialog, the EventBus
 * handler, onResume polling and onActivityResult all read the same state.
 */
class SignUpFreeTennisActivity :BaseNewActivtiy() {
    private lateinit var answerAdapter: AnswerFreeTennisAdapter
    companion object {
        /**
         * Intent extra key under which callers pass the session id that is read into freeId.
         */
        const val ID = "free.id"
    }
    private var choiceDialog: ChoiceDialog? = null
    /**
     * Session details from the last fetch. It stays null until downwind!view answers, so tapping
     * call, pay or share before then passes null fields along.
     */
    private var downWind: DownWindVo? = null


    private var freeId :String ?=null
    /**
     * Set once a non-balance order has been handed to the external payment. While it is true, each
     * onResume polls the payment state. Only the poll giving up after its retries clears it.
     */
    internal var isPay = false
    /**
     * Amount handed to the success screen. It is set by the WeChat hand-off or by a non-balance
     * saveOrder reply, and every success handler that reads it returns early while it is null.
     */
    private var signUpPrice:Double? = null
    /**
     * Format string that takes maxNum and then nowNum, and whose result is rendered as HTML in
     * tvSignUp.
     */
    private val tag:String by lazy {
        getString(R.string.zui_duo_yi_bao_ming)
    }

    /**
     * Display labels for the pay dialog. The dialog callback maps a tapped label back to a channel
     * code by comparing it against the same string resources.
     */
    private val payTypeList: ArrayList<State> by lazy {
        arrayListOf(
            State(getString(R.string.ali_pay)),
            State(getString(R.string.we_chat)),
            State(getString(R.string.balance_pay))
        )
    }
    /**
     * "empty" means no method has been picked yet, and confirming then only closes the dialog.
     * Otherwise it holds A_NATIVE, T_MINIAPP or account, which is sent as downwindOrder.channel.
     */
    internal var payType = "empty"
    /**
     * Joined users shown in the horizontal list. It is filled from userSimpVos without the first
     * entry, which subscribeViews shows as the promoter.
     */
    private val answerList =  arrayListOf<UserSimpVos>()
    //多场时的adapter
    private val mHeaderAdapter: SFQBookHeadAdapter by lazy {
        SFQBookHeadAdapter(arrayListOf())
    }
    /**
     * Order serial from the saveOrder reply, sent as sn when polling the payment state.
     */
    private var mSn: String? = ""
    private var mID = ""
    override fun initParmas(bundle: Bundle?) {
    }

    override fun initData() {
        setBack()
        freeId = intent.getStringExtra(ID)
        // Three-column grid for the session's time slots, which subscribeViews fills.
        lvList.layoutManager = GridLayoutManager(this,3)
        lvList.adapter = mHeaderAdapter
    }

    override fun setData() {
        answerAdapter = AnswerFreeTennisAdapter(this,answerList)
        rlAnswer.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rlAnswer.adapter = answerAdapter
        // Reads downWind at tap time, so the venue number comes from the latest fetch.
        iv_callPhone.setOnClickListener {
            PhoneCallDialog(this@SignUpFreeTennisActivity,downWind?.venuesMobile).show()
        }
        // The first tap builds and shows the pay dialog, and later taps toggle it. Separately,
        // when no token exists, the login screen is opened on top with needBack set.
        tvSign.setOnClickListener {
            val userToken = getToken()
            if (choiceDialog != null){
                if(choiceDialog!!.isShowing){
                    choiceDialog!!.dismiss()
                }else{
                    choiceDialog!!.show()
                }
            }else{
                choiceDialog = ChoiceDialog(this)
                choiceDialog!!.setChoiceTitle(getString(R.string.choose_payment))
                    .setTitleBackGroundColor(R.color.white)
                    .setChoiceAdapter(PayTypeAdapter(this, payTypeList) { name: String ->
                        when (name) {
                            // The callback receives the tapped label. For example, tapping the
                            // WeChat label sets payType to T_MINIAPP. A label that matches no
                            // branch leaves payType unchanged.
                            getString(R.string.ali_pay) -> {
                                payType = "A_NATIVE"
                            }
                            getString(R.string.we_chat) -> {
                                payType = "T_MINIAPP"
                            }
                            getString(R.string.balance_pay) -> {
                                payType = "account"
                            }
                        }
                    })
                    .closeEnabled(false)
                    .setOkBgColor(R.drawable.bg_blue_corners_all)
                    .setOnConfirmClickListener {
                        if (payType == "empty") {
                            choiceDialog!!.dismiss()
                        } else {
                            //关闭dialog处理支付逻辑
                            choiceDialog!!.dismiss()
                            // The WeChat route posts no saveOrder here. The order fields go to
                            // payWx as JSON together with the endpoint name, so no order reply
                            // arrives and the price is taken from downWind instead.
                            if (payType == "T_MINIAPP"){
                                signUpPrice = downWind?.price?.toDoubleOrNull()
                                SmallProgramUtils.payWx(this,doPayP(),"app","downwind-order!saveOrder")
                            }else{
                                // Alipay and balance both post the order through doPay.
                                doPay()
                            }
                        }
                    }
                    .show()
            }
            if (userToken == null){
                val singitIntent =
                    Intent(this,
                        SinginPwActivity::class.java)
                singitIntent.putExtra("needBack",true)
                startActivity(singitIntent)
            }
        }
        // The toList extra decides the outcome. When it is set, the session list reopens with this
        // screen's city extras; otherwise the screen simply closes.
        ll_more.setOnClickListener {
            if (intent.getBooleanExtra("toList",false)){
                var intent = Intent(this,SFQListActivity::class.java)
                // getIntent() is needed because the local intent shadows the activity's own intent
                // property.
                intent.putExtra("cityId",getIntent().getStringExtra("cityId"))
                intent.putExtra("cityName",getIntent().getStringExtra("cityName"))
                startActivity(intent)
            }else{
                finish()
            }
        }
        // Registered here and unregistered in onDestroy, so event() receives only while the screen
        // exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Drops any queued poll retry, so no getPayState call runs after the activity is gone.
        payStateHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun event(data: WXSmalPayBean){
        // Only msg "0" counts as a failure. Any other value is treated as a successful payment.
        if (data.msg == "0"){
            ToastUtils.showShort("支付失败")
        }else{
            // signUpPrice is assigned in doPay's non-account branch and before the WeChat hand-off.
            // While it is null, a success here does nothing.
            if(signUpPrice == null){
                return
            }
            // Carries the same extras as the polling and Pingpp success routes.
            var intent = Intent(this, SFQPaySuccessActivity::class.java)
            intent.putExtra("from","sign.up")
            intent.putExtra("Type", "参加顺风球")
            intent.putExtra("tennisTime",tv_time.text.toString())
            intent.putExtra("share", SFQPaySuccessActivity.Share(freeId?:"",signUpPrice!!))
            intent.putExtra("shareData", GsonUtils.toJson(getShareData()))
            intent.putExtra("shareWebData",GsonUtils.toJson(getShareEntity()))
            startActivity(intent)
            finish()
        }
    }
    override fun onResume() {
        super.onResume()
        // Returning from the external payment app starts a fresh poll, after any retry still
        // queued has been cleared.
        if (isPay) {
            payStateHandler.removeCallbacksAndMessages(null)
            getPayState()
        }
    }
    internal var count: Int = 0
    private val payStateHandler = Handler()
    /**
     * Asks the server for the state of order mSn. A reply with status 1 and trans_stat S opens the
     * success screen. Status 1 with any other trans_stat schedules a retry. Any other reply, or a
     * network failure, only hides the loading view and leaves isPay set, so the next onResume
     * tries again.
     */
    internal fun getPayState() {
        showLoading()
        val params = HashMap<String, String?>()
        params["accessToken"] = UserUtils.getToken(this)
        params["sn"] = mSn
        OkHttpUtils.doPost("user!getPayState", params, object :
            GsonObjectCallback<PayStatusBean>() {
            override fun onUi(info: PayStatusBean?) {
                if (info != null && info.status == "1") {
                    if (info.trans_stat == "S") {
                        if(signUpPrice == null){
                            return
                        }
                        var intent = Intent(this@SignUpFreeTennisActivity, SFQPaySuccessActivity::class.java)
                        intent.putExtra("from","sign.up")
                        intent.putExtra("Type", "参加顺风球")
                        intent.putExtra("tennisTime",tv_time.text.toString())
                        intent.putExtra("share", SFQPaySuccessActivity.Share(freeId?:"",signUpPrice!!))
                        intent.putExtra("shareData", GsonUtils.toJson(getShareData()))
                        intent.putExtra("shareWebData",GsonUtils.toJson(getShareEntity()))
                        startActivity(intent)
                        finish()
                    } else {
                        // Retries every 2 s, up to 5 attempts in all (about 10 s), then gives up.
                        // count is reset when a payment starts, and a retry still queued is
                        // dropped when onResume checks again, so only one poll runs at a time.
                        payStateHandler.postDelayed({
                            count++
                            Logger.d(count.toString())
                            if (count < 5) {
                                getPayState()
                            } else {
                                isPay = false
                                dismissLoading()
                                ToastUtils.showShort("支付失败，请稍后查询")
                            }
                        }, 2000)

                    }
                } else {
                    dismissLoading()
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })

    }
    /**
     * Mini-program share card. Its title is the venue name and the session time joined by a dash,
     * and its path carries freeId so the card leads to this session.
     */
    private fun getShareData():SmallProgramBean{
        var bean = SmallProgramBean()
        bean.title = downWind?.venuesSimpleVo?.name + "-" + downWind?.dateTime
        bean.path = "/passingly/pages/join-passingly-ball/join-passingly-ball?id=$freeId"
        bean.userName = "gh_placeholder"
        bean.webpageUrl = "http://www.tennisapp.example"
        bean.imgurl = "http://cdn.tennisapp.example/Fh11WCytb6_lUNI-n9ZKf-oQtfya"

        return bean
    }
    /**
     * 获取分享内容
     */
    private fun getShareEntity():ShareEntity{
        // Web share for the same session. The title is reused URI-encoded as shareTitle, and the
        // page address also carries freeId, the session time, the price passed through
        // NumberUtil.subZeroAndDot, and the venue id.
        var entity = ShareEntity()
        entity.title = downWind?.venuesSimpleVo?.name + "-" + downWind?.dateTime
        entity.webpageUrl = "http://app-api.tennisapp.example/html/tennis-official/index.html#/product-share?" +
                "shareTitle=${Uri.encode(entity.title)}" +
                "&productType=2" +
                "&id=${freeId}" +
                "&title=${downWind?.dateTime}" +
                "&price=${NumberUtil.subZeroAndDot(downWind?.price)}" +
                "&venuesid=${downWind?.venuesSimpleVo!!.id}"
        entity.thumbData = "http://cdn.tennisapp.example/Fh11WCytb6_lUNI-n9ZKf-oQtfya"
        entity.shareType = 3
        entity.scene = 1
        return entity
    }
    override fun getData() {
    fetch()
    }

    override fun initLayout(): Int {
        return R.layout.activity_tennis_free_sign_up
    }
    private fun fetch(){
        val params = HashMap< String,String?>()
        params["id"] = freeId
        OkHttpUtils.doPost("downwind!view",params,object :
            GsonObjectCallback<FreeSignUp>() {
            override fun onUi(info: FreeSignUp) {
                dismissLoading()
                // Stored before binding, so the pay, share and call handlers read the same object
                // the views show.
                downWind = info.downwindvo
                subscribeViews(info.downwindvo)
                // Appends all users and then drops index 0, the promoter. For example, three users
                // leave two in the list.
                answerList.addAll(info.downwindvo.userSimpVos)
                answerList.removeAt(0)
                answerAdapter.notifyDataSetChanged()
            }
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    /**
     * Posts the order with the chosen channel. Price and amount both equal the session price, and
     * all discounts are sent as 0. A reply with status -5 shows the server's message. An
     * account-channel order is already paid and goes straight to success. Any other channel
     * records the price, the sn and isPay, resets count, and opens the payment with the order's
     * dougongJson.
     */
    internal fun doPay() {
        showLoading()
        val params = HashMap<String, String?>()
        params["accessToken"] = getToken()
        params["downwindOrder.channel"] = payType
        params["downwindOrder.downwind.id"] = freeId
        params["downwindOrder.price"] = downWind?.price
        params["downwindOrder.amount"] = downWind?.price
        params["couponIds"] = ""
        params["businessDiscontFee"] = "0"
        params["couponDiscountFee"] = "0"
        params["memberDiscountFee"] = "0"
        OkHttpUtils.doPost("downwind-order!saveOrder", params, object : GsonObjectCallback<Games>() {
            override fun onUi(data: Games?) {
                dismissLoading()
                if (data != null) {
                    if (data.status == "-5") {
                        Toast.makeText(this@SignUpFreeTennisActivity, data.msg, Toast.LENGTH_SHORT).show()
                    } else {
                        if (data.downwindorder != null) {
                            data.downwindorder!!.orderType = "downwindOrder"
                            data.downwindorder!!.token = getToken()
                            // A balance payment needs no external step, so there is nothing to
                            // poll.
                            if (data.downwindorder!!.channel == "account"){
                                val intent = Intent(this@SignUpFreeTennisActivity, SFQPaySuccessActivity::class.java)
                                intent.putExtra("Type", "参加顺风球")
                                intent.putExtra("tennisTime",tv_time.text.toString())
                                intent.putExtra("share", SFQPaySuccessActivity.Share(freeId?:"",data.downwindorder!!.price))
                                intent.putExtra("shareData", GsonUtils.toJson(getShareData()))
                                intent.putExtra("shareWebData",GsonUtils.toJson(getShareEntity()))
                                startActivity(intent)
                                finish()
                            }else{
                                signUpPrice = data.downwindorder!!.price
                                isPay = true
                                // Resets the retry budget, so the poll that starts at the next
                                // onResume gets its full five attempts.
                                count = 0
                                mSn = data.downwindorder!!.sn
                                SmallProgramUtils.payALi(
                                    this@SignUpFreeTennisActivity,
                                    data.downwindorder!!.dougongJson)
                            }
                        }
                    }
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }
    /**
     * Builds the same order fields as doPay but returns them as JSON for the WeChat hand-off
     * instead of posting them. Keep the two methods in step when order fields change.
     */
    internal fun doPayP():String{
        val params = HashMap<String, String?>()
        params["accessToken"] = getToken()
        params["downwindOrder.channel"] = payType
        params["downwindOrder.downwind.id"] = freeId
        params["downwindOrder.price"] = downWind?.price
        params["downwindOrder.amount"] = downWind?.price
        params["couponIds"] = ""
        params["businessDiscontFee"] = "0"
        params["couponDiscountFee"] = "0"
        params["memberDiscountFee"] = "0"
        return GsonUtils.toJson(params)
    }

    private fun subscribeViews(downwindvo: DownWindVo){
        tv_venuesName.text = downwindvo.venuesName
        tv_venuesName2.text = downwindvo.venuesName
        tvAddress.text = downwindvo.venuesAddress
        tv_info.text = downwindvo.courtSn + "场 " + downwindvo.courtTypeName
        tv_time.text = downwindvo.dateTime
        GlideUtils.setImgCricle2(this, downwindvo.venuesSimpleVo.logo, iv_logo, 4);

        // Cleared first, so binding again does not stack slots on top of the previous ones.
        mHeaderAdapter.data.clear()
        // Layout follows the slot count. One slot overwrites the info and time text with that
        // slot's values. More than three shows the first three plus the total; for example, five
        // slots show three cells and a total of 5. A count of zero, two or three puts every slot
        // in the grid.
        if (downwindvo.skuOrderItemVos.size == 1){
            tv_info.text = downwindvo.skuOrderItemVos[0].skuSN + " " + downwindvo.skuOrderItemVos[0].name
            tv_time.text = downwindvo.skuOrderItemVos[0].skuDate + " " + downwindvo.skuOrderItemVos[0].skuTime
        }else if (downwindvo.skuOrderItemVos.size > 3){
            mHeaderAdapter.addData(downwindvo.skuOrderItemVos[0])
            mHeaderAdapter.addData(downwindvo.skuOrderItemVos[1])
            mHeaderAdapter.addData(downwindvo.skuOrderItemVos[2])
            tv_changshi.text = "共${downwindvo.skuOrderItemVos.size}场时"
            lvList.visibility = View.VISIBLE
            tv_changshi.visibility = View.VISIBLE
            ll_single.visibility = View.GONE
        }else{
            mHeaderAdapter.setList(downwindvo.skuOrderItemVos)
            tv_changshi.visibility = View.VISIBLE
            lvList.visibility = View.VISIBLE
            ll_single.visibility = View.GONE
            tv_changshi.text = "共${downwindvo.skuOrderItemVos.size}场时"
        }

        // Opens the full slot list, which is the only place all slots are visible when more than
        // three exist.
        tv_changshi.setOnClickListener {
            SFQListDialog(this).setListData(downwindvo.skuOrderItemVos)
        }
        mHeaderAdapter.isMySFQ = true
        mHeaderAdapter.notifyDataSetChanged()

        tvCost.text = "¥ ${NumberUtil.subZeroAndDot(downwindvo.price)}"
        // Index 0 of userSimpVos is treated as the promoter, both here and for the tap-to-call
        // below.
        GlideUtils.setImgCricle(this,downwindvo.userSimpVos[0].photo,ivPromoter, GlideRoundTransform(this,1020))
        tvPromoter.text = downwindvo.userSimpVos[0].nickname
        tvRemark.text = downwindvo.remark
        // For example, maxNum and nowNum fill the format's two placeholders in that order before
        // the result is parsed as HTML.
        tvSignUp.text = Html.fromHtml(String.format(tag,downwindvo.maxNum,downwindvo.nowNum))
        tvTotalCost.text = "¥ ${NumberUtil.subZeroAndDot(downwindvo.price)}"

        // Replaces the venuesName set at the top of this method with the venue record's name.
        tv_venuesName.text = downwindvo.venuesSimpleVo.name
        tv_venuesTitle.text = downwindvo.venuesSimpleVo.name
        tv_address.text = downwindvo.venuesSimpleVo.address
        // Only openPony 3 reveals the tag. Other values leave the visibility the layout gives it.
        if(downwindvo.venuesSimpleVo.openPony == 3){
            tv_tag_jidi.visibility = View.VISIBLE
        }
        // tv_back and tv_venues both open the venue detail, passing the venue id and openPony
        // converted to a string.
        tv_back.setOnClickListener {
            var intent = Intent(mContext, NewVenuesDetailsActivity::class.java)
            intent.putExtra("venueId", downwindvo.venuesSimpleVo.id)
            intent.putExtra("OpenPony", downwindvo.venuesSimpleVo.openPony.toString())
            startActivity(intent)
        }
        tv_venues.setOnClickListener {
            var intent = Intent(mContext, NewVenuesDetailsActivity::class.java)
            intent.putExtra("venueId", downwindvo.venuesSimpleVo.id)
            intent.putExtra("OpenPony", downwindvo.venuesSimpleVo.openPony.toString())
            startActivity(intent)
        }
        //分享
        tv_share.setOnClickListener {
            ShareSmallAndWebDialog(this@SignUpFreeTennisActivity, getShareData(), getShareEntity()).show()
        }
        // Tapping the promoter's avatar offers to call the promoter's mobile.
        ivPromoter.setOnClickListener {
            CallPhoneDialog(this,downwindvo.userSimpVos[0].mobile).show()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the Pingpp payment request code are handled. A missing pay_result, or a
        // value matching no branch, is ignored.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            val result: String? = data?.extras?.getString("pay_result")
            if (result != null) {
                when(result){
                    "success" -> {
                        // Same guard as the other success routes: without a recorded price,
                        // nothing happens.
                        if(signUpPrice == null){
                            return
                        }
                        var intent = Intent(this, SFQPaySuccessActivity::class.java)
                        intent.putExtra("from","sign.up")
                        intent.putExtra("Type", "参加顺风球")
                        intent.putExtra("tennisTime",tv_time.text.toString())
                        intent.putExtra("share", SFQPaySuccessActivity.Share(freeId?:"",signUpPrice!!))
                        intent.putExtra("shareData", GsonUtils.toJson(getShareData()))
                        intent.putExtra("shareWebData",GsonUtils.toJson(getShareEntity()))
                        startActivity(intent)
                        finish()
                    }
                    "cancel" -> {
                        ESToastUtil.showToast(mContext,"取消支付！")
                    }
                    "unknown" -> {
                        ESToastUtil.showToast(mContext,"未知异常导致支付失败，请重试！")
                    }
                    "fail" -> {
                        ESToastUtil.showToast(mContext,"支付失败！")
                    }
                    "invalid" -> {
                        ESToastUtil.showToast(mContext,"支付插件未安装！")
                    }
                }
            }
        }
    }
}
