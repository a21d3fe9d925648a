/*
 * Runs the order-confirmation screen for a children's venue card: it reads the card details from
 * the launching intent, then loads the child's profile, team number, first-purchase flag and
 * income balance through a chain of POST requests before showing the content and bottom bar. The
 * balance is applied as a discount that, when set automatically, leaves at least 1 to pay if the
 * amount is above 1; the user can change it through a reused dialog. Submitting saves an order. An
 * "account" payment goes straight to the success page, while other channels get a charge from
 * pay!pay and hand it to the Ping++ SDK, whose outcome returns through onActivityResult.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.eshow.util.ESMd5
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.ChildrenCheckFirstBean
import com.zenvara.tennis.coach.bean.ChildrenOrderSaveBean
import com.zenvara.tennis.coach.bean.ChildrenTeamNumberBean
import com.zenvara.tennis.coach.bean.ChildrenViewInfoBean
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.dialog.VenueChildreInfoDialog
import com.zenvara.tennis.coach.dialog.VenueChildreUseMoneyDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.GsonStringCallback
import com.zenvara.tennis.coach.http.OkHttpPingUtils
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.pay.PayAdapter
import com.zenvara.tennis.coach.weight.pay.PayUtils
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.util.tool.SharedPrefUtil
import com.zenvara.tennis.view.me.ChildrenInfoEditActivity
import com.google.gson.JsonParser
import com.pingplusplus.android.Pingpp
import kotlinx.android.synthetic.main.activity_venue_children_commit.*

import java.io.IOException

import okhttp3.Call

/**
 * Keeps the order state in mutable fields shared by the request callbacks, the dialogs and
 * commit(); amount, youhui and amountPrice must agree with each other because commit() sends all
 * three.
 */
class VenueChildrenCommitActivity : BaseNewActivtiy() {
    var id=""
    var venueid=""
    var ponyProductVenuesId=""
    var name=""
    /**
     * List price from the intent; it is sent as ponyUserOrder.price and is the base from which
     * youhui is subtracted.
     */
    var amount=0.0
    /**
     * Used only in the card label; commit() sends a quantity of 1 whatever this holds.
     */
    var num=0
    var type=1  //1 月卡 2 次卡
    var from=1 //来源，1 搜索  2 场馆或 消息
    var venueName=""  //场馆名称
    /**
     * Read only when from is 2 and type is 2, and then only displayed.
     */
    var lastNum=0  //次卡需要的场馆余次
    var endtime=""  //消息需要的过期时间

    /**
     * Replaced by whatever channel the PayAdapter callback reports; the value "account" makes
     * commit() skip the Ping++ flow.
     */
    var payType="alipay"
    /**
     * Cleared and refilled in commit() before each pingPay() call, so keys from an earlier attempt
     * do not carry into the next charge request.
     */
    var payParams= HashMap<String, String>()

    /**
     * Null until getChildrenView() receives a status-1 profile; until then the edit screen is
     * opened with a null childrenInfoId.
     */
    var childrenID:String?=null   //选择的孩子ID
    /**
     * Balance applied as a discount; starts at 0, is set by getMoneyView() or the use-money
     * dialog, and is sent as businessDiscontFee.
     */
    var youhui=0.0  //优惠的钱
    /**
     * Amount minus youhui after each update path; sent as ponyUserOrder.amount and, converted to
     * cents, as the charge amount.
     */
    var amountPrice=0.00  //实际支付的钱
    /**
     * Income balance from pony-user-income!view; it stays 0 until that response arrives with
     * status 1.
     */
    var ponyuserincomeamount=0.00 //账户金额

    override fun initLayout(): Int {
        return R.layout.activity_venue_children_commit
    }

    override fun initParmas(arg0: Bundle?) {
    }

    /**
     * Hides the content and bottom bar here; they reappear only when getIsFrist() finishes, fails
     * or skips its check, so prices show only after the chain reaches the balance request.
     */
    override fun initData() {
        ESViewUtil.scaleContentView(llBg)
        setTitle("确认订单")
        setBack()
        slContent.visibility= View.GONE
        rlButtom.visibility=View.GONE

        val extras = intent.extras
        if(extras!=null){
            // A missing string key becomes the text "null" here, because toString() on a null
            // String? returns "null" rather than an empty string.
            id = extras.getString("id").toString()
            ponyProductVenuesId = extras.getString("ponyProductVenuesId").toString()
            venueid = extras.getString("venueid").toString()
            name = extras.getString("name").toString()
            amount = extras.getDouble("amount")
            // Bundle.getInt returns 0 for a missing key, so an absent type or from replaces the
            // default of 1 with 0.
            num = extras.getInt("num")
            type  = extras.getInt("type")
            from = extras.getInt("from")
        }

        // Source 2 hides the first-purchase badge here; for monthly cards getIsFrist() may show it
        // again.
        if(from==2){
            if(type==2){
                val extras = intent.extras
                if(extras!=null){
                    venueName = extras.getString("venueName").toString()
                    lastNum = extras.getInt("lastNum")
                }
                // Only count cards from this source show the venue's remaining count; for example
                // lastNum 5 gives "余 5 张".
                llVenueCount.visibility=View.VISIBLE
                tvVenueName.setText(venueName)
                tvVenueCount.setText("余 ${lastNum} 张")
            }
            tvGif.visibility=View.GONE

            val extras1 = intent.extras
            if(extras1!=null){
                endtime = extras1.getString("endtime").toString()
            }
            if(endtime.length>0){
                tvEndTime.setText(endtime)
                tvEndTime.visibility=View.VISIBLE
            }
        }
    }

    /**
     * Starts with no discount, so every price label shows amount until getMoneyView() or the
     * dialog recomputes youhui and amountPrice.
     */
    override fun setData() {
        amountPrice=amount
        // For example name "A" and num 10 give "A次卡 *10张" for a count card and "A *10天" for any
        // other type.
        tvCardCount.setText("${if(type==2){"${name}次卡"}else{name}} *${num}${if(type==2){"张"}else{"天"}}")
        tvCountPrice.setText(Html.fromHtml("&yen")
                .toString() + " " + NumberUtil.subZeroAndDot(amountPrice))
        tvHeJi.setText(Html.fromHtml("&yen")
                .toString() + " " + NumberUtil.subZeroAndDot(amountPrice))

        tvYouHui.setText("- ${Html.fromHtml("&yen").toString()} 0")
        tvShiFu.setText("实付款   ${Html.fromHtml("&yen").toString()} ${NumberUtil.subZeroAndDot(amountPrice)}")
        tvAmount.setText(Html.fromHtml("&yen")
                .toString() + " " + NumberUtil.subZeroAndDot(amountPrice))

        rvPay.layoutManager = LinearLayoutManager(mContext)
        // The callback reports the selected channel in p; only payType changes, and no price is
        // recomputed.
        val adapter = PayAdapter(mContext, PayUtils.getPayType(2), object : KotListener {
            override fun onClickBack(key: String, p: String) {
                payType = p
                LogUtils.e("PayAdapter", "paytype-----$payType")
            }
        })
        rvPay.adapter = adapter

        tvPerfect.setOnClickListener {
            var intent= Intent(this@VenueChildrenCommitActivity, ChildrenInfoEditActivity::class.java)
            val bundle=Bundle()
            bundle.putString("childrenInfoId",childrenID)
            intent.putExtras(bundle)
            // The result reloads the child profile in onActivityResult, but only if the edit
            // screen returns a non-null Intent.
            startActivityForResult(intent,IMPROVED_RESULT)
        }

        tvCommit.setOnClickListener {
            commit()
        }

        rlCard.setOnClickListener {
            // The dialog is built once, with the balance and amount current at the first tap, and
            // the same instance is shown again on later taps.
            if(useMoneyDialog==null){
                useMoneyDialog= VenueChildreUseMoneyDialog(mContext, ponyuserincomeamount,amount,object :
                        KotListener{
                    override fun onClickBack(key: String, p: String) {
                        youhui=NumberUtil.subZeroAndDot(p.toDouble()).toDouble()
                        amountPrice=NumberUtil.sub(amount.toString(),youhui.toString())
                        tvMoney.setText(Html.fromHtml("&yen")
                                .toString() + " " + NumberUtil.subZeroAndDot(youhui))

                        tvYouHui.setText("- ${Html.fromHtml("&yen").toString()} ${NumberUtil.subZeroAndDot(youhui)}")
                        tvShiFu.setText("实付款   ${Html.fromHtml("&yen").toString()} ${NumberUtil.subZeroAndDot(amountPrice)}")
                        tvAmount.setText(Html.fromHtml("&yen")
                                .toString() + " " + NumberUtil.subZeroAndDot(amountPrice))

                    }
                },)
            }
            useMoneyDialog?.show()
        }
    }
    /**
     * Starts the chain getChildrenView, getTeamNumber, getIsFrist, getMoneyView; each step starts
     * the next from its callback, so they run strictly one after another.
     */
    override fun getData() {
        getChildrenView()
    }

    /**
     * The loading shown here is dismissed when the profile answers and again at the end of the
     * chain in getMoneyView().
     */
    fun getChildrenView(){
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = getToken()!!
        OkHttpUtils.doPost("pony-user-info!view",map,object: GsonObjectCallback<ChildrenViewInfoBean>(){
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                // A network failure still moves on to the team number, so the page loads without
                // profile data.
                getTeamNumber()
            }

            override fun onUi(t: ChildrenViewInfoBean?) {
                dismissLoading()
                if(t!=null){
                    if(t.status=="1"){
                        GlideUtils.setImgCricle(mContext,t.ponyuserinfovo.ponyUserInfoPhoto,ivArrow)
                        tvName.setText(t.ponyuserinfovo.ponyUserInfoName)
                        tv_province.setText(t.ponyuserinfovo.age.toString()+"岁")
                        if(t.ponyuserinfovo.male==1){  //男
                            ivSex.setImageResource(R.drawable.ic_sex_man)
                            ivSex.visibility=View.VISIBLE
                        }else if(t.ponyuserinfovo.male==2){  //女
                            ivSex.setImageResource(R.drawable.ic_sex_woman)
                            ivSex.visibility=View.VISIBLE
                        }else{
                            ivSex.visibility=View.GONE
                        }
                        tv_city.setText(t.ponyuserinfovo.age.toString()+"岁")
                        // An empty or missing idCard marks the profile as incomplete and shows the
                        // edit link.
                        if(t.ponyuserinfovo.idCard.isNullOrEmpty()){  //未完善

                            tvPerfect.visibility=View.VISIBLE
                            ivCard.setImageResource(R.drawable.ic_venue_vhildren_card_no)
                        }else{ //已完善
                            tvPerfect.visibility=View.GONE
                            ivCard.setImageResource(R.drawable.ic_venue_vhildren_card_have)
                        }
                        // Stored so the tvPerfect link opens the edit screen for this child.
                        childrenID=t.ponyuserinfovo.ponyUserInfoId
                    }else{
                        // With no bound child, key "1" closes this screen and p "1" opens the
                        // binding screen; the two are checked separately, so one callback could
                        // trigger both.
                        CommentMsgDialog(mContext,1,"完善信息","您尚未绑定少儿信息","知道了","去绑定",object : KotListener {
                            override fun onClickBack(key: String, p: String) {
                                if(key=="1"){
                                    finish()
                                }
                                if(p=="1"){
                                    JumpChildrenInfo()
                                }
                            }
                        },2).show()
                    }
                }
                // Runs for any delivered response, even a null body or a non-1 status, so the
                // chain continues behind the binding dialog.
                getTeamNumber()
            }
        })
    }

    fun getTeamNumber(){
        val map = HashMap<String, String>()
        map["accessToken"] = getToken()!!
        map["cityId"] = SharedPrefUtil.getCurCityCode(mContext)
        OkHttpUtils.doPost("pony-user-info!getPonyCityTeamNumber",map,object:
                GsonObjectCallback<ChildrenTeamNumberBean>(){
            override fun onFailed(call: Call?, e: IOException?) {
                getIsFrist()
            }

            override fun onUi(t: ChildrenTeamNumberBean?) {
                // Only a non-null body continues to getIsFrist(); a null body stops the chain with
                // the content still hidden, while a non-1 status just clears the label.
                if(t!=null){
                    if(t.status=="1"){
                        tvTenmNumber.setText("${SharedPrefUtil.getCurCityName(mContext)}少儿网球队第 ${t.integer} 号队员")
                    }else{
                        tvTenmNumber.setText("")
                    }
                    getIsFrist()
                }
            }

        })
    }

    fun getIsFrist(){  //判断是否是首次领取
        // Count cards skip the first-purchase check and go straight to the balance request.
        if(type==2){
            getMoneyView()
            slContent.visibility=View.VISIBLE
            rlButtom.visibility=View.VISIBLE
            return
        }
        val map = HashMap<String, String>()
        map["accessToken"] = getToken()!!
        map["ponyProductVenuesMonthId"] = id
        OkHttpUtils.doPost("pony-user-info!checkFirst",map,
                object: GsonObjectCallback<ChildrenCheckFirstBean>() {
            override fun onFailed(call: Call?, e: IOException?) {
                slContent.visibility=View.VISIBLE
                rlButtom.visibility=View.VISIBLE
                getMoneyView()
            }

            override fun onUi(t: ChildrenCheckFirstBean?) {
                if(t!=null){
                    // The badge changes only on status 1; any other status or a null body leaves
                    // it as initData() set it, and the content is shown either way.
                    if(t.status=="1"){
                        if(t.firststate==1){  //首次
                            tvGif.visibility=View.VISIBLE
                        }else{
                            tvGif.visibility=View.GONE
                        }
                    }
                }
                slContent.visibility=View.VISIBLE
                rlButtom.visibility=View.VISIBLE

                getMoneyView()
            }

        })
    }

    //获取收益
    fun getMoneyView() {
        // Final step of the chain; both callbacks dismiss the loading started in
        // getChildrenView().
        val map = HashMap<String, String>()
        map["accessToken"] = getToken()!!
        OkHttpUtils.doPost("pony-user-income!view", map, object : GsonStringCallback() {
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

            public override fun onUi(result: String) {
                dismissLoading()
                LogUtils.d(this.javaClass.name, result)
                val jsonParser = JsonParser()
                val jsonObject = jsonParser.parse(result).asJsonObject
                // A non-1 status leaves youhui at its current value and the prices as they were.
                if ("1" == jsonObject.get("status").asString) {

                    ponyuserincomeamount=jsonObject.get("ponyuserincomeamount").asDouble
                    tvToatalMoney.setText("可用收益 ( ${Html.fromHtml("&yen").toString()} ${NumberUtil.subZeroAndDot(jsonObject.get("ponyuserincomeamount").asString)} )")

                    // At an amount of 1 or less youhui keeps its current value and amountPrice
                    // stays as set before.
                    if(amount<=1){
                        tvYouHui.setText("- ${Html.fromHtml("&yen").toString()} ${youhui}")
                    }else{
                        // Caps the discount so that 1 is left to pay: amount 50 with balance 80
                        // gives youhui 49 and amountPrice 1, and balance 20 gives youhui 20 and
                        // amountPrice 30. A balance of exactly 49 takes the else branch and also
                        // leaves 1.
                        if(ponyuserincomeamount>NumberUtil.sub(amount.toString(),"1")){  //收益足够抵扣到只付1元
                            youhui=NumberUtil.sub(amount.toString(),"1")
                            amountPrice=1.0
                        }else{
                            youhui=ponyuserincomeamount
                            amountPrice=NumberUtil.sub(amount.toString(),youhui.toString()  )
                        }
                    }

                    // With no balance, or an amount too small to discount, the disabled card row
                    // no longer opens the use-money dialog.
                    if(ponyuserincomeamount==0.0 || amount<=1){
                        rlCard.setEnabled(false)
                    }

                    tvMoney.setText(Html.fromHtml("&yen")
                            .toString() + " " + NumberUtil.subZeroAndDot(youhui))

                    tvYouHui.setText("- ${Html.fromHtml("&yen").toString()} ${NumberUtil.subZeroAndDot(youhui)}")
                    tvShiFu.setText("实付款   ${Html.fromHtml("&yen").toString()} ${NumberUtil.subZeroAndDot(amountPrice)}")
                    tvAmount.setText(Html.fromHtml("&yen")
                            .toString() + " " + NumberUtil.subZeroAndDot(amountPrice))
                }
            }
        })
    }

    /**
     * Created on the first tap of rlCard and reused afterwards.
     */
    var useMoneyDialog: VenueChildreUseMoneyDialog?=null

    /**
     * Uses BASE_LOGIN_BACK_DATA as the request code; onActivityResult reloads the profile only
     * when the result code matches it as well.
     */
    fun JumpChildrenInfo(){  //跳转去绑定
        startActivityForResult(
            Intent(
                mContext,
                ChildrenInfoEditActivity::class.java
            ), BasMesage.BASE_LOGIN_BACK_DATA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch below reads data, so a result delivered without an Intent is ignored.
        if(data==null){
            return
        }
        when {
            BasMesage.BASE_LOGIN_BACK_DATA == requestCode && BasMesage.BASE_LOGIN_BACK_DATA == resultCode -> {  //绑定返回数据
                getChildrenView()
            }
            // Any result code from the tvPerfect edit screen reloads the profile, provided data is
            // non-null.
            requestCode==IMPROVED_RESULT ->{
                getChildrenView()
            }
            requestCode==Pingpp.REQUEST_CODE_PAYMENT ->{
                // Ping++ reports the outcome in the pay_result extra; error_msg and extra_msg are
                // only logged.
                val result = data.extras!!.getString("pay_result")
                /**
                 * 处理返回值
                 * "success" - 支付成功
                 * "fail"    - 支付失败
                 * "cancel"  - 取消支付
                 * "invalid" - 支付插件未安装
                 * "unknown" - 未知异常
                 */
                val errorMsg = data.extras!!.getString("error_msg") // 错误信息
                val extraMsg = data.extras!!.getString("extra_msg")
                LogUtils.e(javaClass.name, "errorMsg" + errorMsg)
                LogUtils.e(javaClass.name, "extraMsg" + extraMsg)
                if (result != null) {
                    when (result) {
                        "success" -> {
                            ESToastUtil.showToast(mContext, "支付成功")

                            val intent=Intent(mContext, VenueChildrenPaySuccessActivity::class.java)
                            var d=1
                            // Maps source and card type to the success page's type: from 1 gives
                            // 1, from 2 with type 1 gives 2, from 2 with any other type gives 3,
                            // and any other from keeps 1.
                            if(from==1){ //来源，1 搜索  2 场馆或 消息
                                d=1
                            }else if(from==2){
                                if(type==1){
                                    d=2
                                }else{
                                    d=3
                                }
                            }
                            intent.putExtra("type",d) //1是搜索的跳转 2是月卡 3是次卡
                            intent.putExtra("id",id)  //详细信息的id
                            intent.putExtra("venuesId",venueid)
                            intent.putExtra("ponyProductVenuesId",ponyProductVenuesId)
                            startActivity(intent)
                            // Asks the activity manager to finish VneueTrainingCampSeeActivity as
                            // well as this screen.
                            ESActivityManager.getInstance().finishActivity(VneueTrainingCampSeeActivity::class.java)
                            finish()
                        }
                        "fail" -> ESToastUtil.showToast(mContext, "支付失败！")
                        "cancel" -> ESToastUtil.showToast(mContext, "取消支付！")
                        "invalid" -> ESToastUtil.showToast(mContext, "支付插件未安装！")
                        "unknown" -> ESToastUtil.showToast(mContext, "未知异常导致支付失败，请重试！")
                    }
                }
            }
        }
    }

    /**
     * Key "2" submits the order directly when isCommit is set; key "1" passes the entered card
     * number p to perfect(), which submits afterwards if isCommit is set.
     */
    fun showPerfectDialog(isCommit:Boolean){
        var d=VenueChildreInfoDialog(mContext,object : KotListener{
            override fun onClickBack(key: String, p: String) {
                if(key=="2" && isCommit){
                    commit()
                }
                if(key=="1"){
                    perfect(p,isCommit)
                }
            }
        })
        d.show()
    }

    /**
     * On status 1 the profile is marked complete without reloading it; other statuses show the
     * server message and keep the link visible, and a null body does nothing beyond dismissing the
     * loading.
     */
    fun perfect(cardid:String,isCommit:Boolean){
        showLoading()
        var map=HashMap<String,String>()
        map.put("accessToken",getToken()!!)
        map.put("idCard",cardid)
        OkHttpUtils.doPost("pony-user-info!updatePonyIdCardInfo",map,object : GsonObjectCallback<NormalBean>(){

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext,"网络异常")
            }

            override fun onUi(t: NormalBean?) {
                dismissLoading()
                if(t!=null){
                    // NormalBean's status is compared as a number, unlike the string status of the
                    // other beans in this file.
                    if(t.status==1){
                        tvPerfect.visibility=View.GONE
                        ivCard.setImageResource(R.drawable.ic_venue_vhildren_card_have)
                        if(isCommit){
                            commit()
                        }
                    }else{
                        tvPerfect.visibility=View.VISIBLE
                        ESToastUtil.showToast(mContext,t.msg)
                    }
                }
            }

        })
    }

    /**
     * Sends the current amount, amountPrice and youhui, so any discount change must happen before
     * this call.
     */
    fun commit() {  //提交数据
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = getToken()!!
        map.put("type",type.toString())  //1 月卡 2 次卡
        map.put("venuesId",venueid)
        // The id goes under a different key by card type; any type other than 1 is sent as a
        // count-card order.
        if(type==1){
            map["ponyProductVenuesMonthId"] = id
        }else{
            map["ponyProductVenuesOnceId"] = id
        }
        map["ponyUserOrder.price"] = amount.toString()
        // The quantity is fixed at 1 regardless of num; price carries the full amount and amount
        // carries the discounted total.
        map["ponyUserOrder.num"] = "1"
        map["ponyUserOrder.amount"] = amountPrice.toString()
        map["ponyUserOrder.channel"] = payType
        map.put("businessDiscontFee",youhui.toString())
        // Only the balance discount is sent; the coupon and member discounts are hard-coded to 0.
        map.put("couponDiscountFee","0")
        map.put("memberDiscountFee","0")

        // Map.minus returns a copy without accessToken, so the token stays out of the log while
        // map itself is unchanged.
        LogUtils.e("map",(map - "accessToken").toString())
        OkHttpUtils.doPost("pony-user-order!save", map, object : GsonObjectCallback<ChildrenOrderSaveBean>() {
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext,"网络异常")
            }

            override fun onUi(t: ChildrenOrderSaveBean? ) {
                if(t!!.status=="1"){
                    // The account channel needs no external payment, so a saved order leads
                    // straight to the success page.
                    if(payType!="account") {
                        payParams.clear()
                        payParams["accessToken"] = getToken()!!
                        payParams["orderNo"] = t.ponyuserorder.sn
                        // Converts to whole cents with rounding; for example 19.99 * 100 evaluates
                        // to 1998.9999999999998 in a double, and Math.round turns it into 1999.
                        payParams["amount"] = Math.round(amountPrice * 100).toString() + ""
                        payParams["channel"] = payType
                        payParams["orderType"] = "ponyUserOrder"
                        payParams["subject"] = t.ponyuserorder.name
                        payParams["body"] = t.ponyuserorder.name
                        // safe is the MD5 of "1," followed by the cent amount, for example the MD5
                        // of "1,1999".
                        val s = ESMd5.MD5("1," + payParams["amount"])
                        payParams["safe"] = s
                        // The loading from commit() stays on here; pingPay() shows it again and
                        // dismisses it when pay!pay answers.
                        pingPay()
                    }else{
                        dismissLoading()
                        val intent=Intent(mContext, VenueChildrenPaySuccessActivity::class.java)
                        val bundle=Bundle()
                        // Same source-to-type mapping as the Ping++ success branch in
                        // onActivityResult, passed through a Bundle instead of direct extras.
                        var d=1
                        if(from==1){ //来源，1 搜索  2 场馆或 消息
                            d=1
                        }else if(from==2){
                            if(type==1){
                                d=2
                            }else{
                                d=3
                            }
                        }
                        bundle.putInt("type",d) //1是搜索的跳转 2是月卡 3是次卡
                        bundle.putString("id",id)  //详细信息的id
                        bundle.putString("venuesId",venueid)
                        bundle.putString("ponyProductVenuesId",ponyProductVenuesId)
                        intent.putExtras(bundle)
                        startActivity(intent)
                        ESActivityManager.getInstance().finishActivity(VneueTrainingCampSeeActivity::class.java)
                        finish()
                    }
                }else{
                    dismissLoading()
                    ESToastUtil.showToast(mContext,t.msg)
                }
            }
        })
    }

    /**
     * 开始支付
     */
    fun pingPay() {
        showLoading()
        // Posts the prepared payParams to pay!pay through OkHttpPingUtils and passes the response
        // body, unparsed, to doPay().
        OkHttpPingUtils.doPost("pay!pay", payParams, object : GsonStringCallback() {
            public override fun onUi(result: String?) {
                // The SDK is launched before the loading is dismissed; its outcome comes back in
                // onActivityResult under Pingpp.REQUEST_CODE_PAYMENT.
                doPay(result!!)
                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    companion object{
        /**
         * Request code for the tvPerfect edit screen; any result that carries data reloads the
         * profile.
         */
        const val IMPROVED_RESULT=1
    }

    /**
     * 调用ping++SDK
     */
    fun doPay(data: String) {
        // Starts the Ping++ payment with the charge data from pay!pay, using this activity to
        // receive the result.
        Pingpp.createPayment(this@VenueChildrenCommitActivity, data)
    }
}
