/*
 * Shows one ball appointment from either the initiator's or a participant's side, chosen by the
 * "IsRelease" extra. getData calls getInfo_2, which sends two independent posts keyed by orderId.
 * The details response fills the labels, two horizontal user rows, the countdown and the action
 * buttons for the current role and state. The share response fills shareBean and shareId, which
 * the ShareListener callbacks use once the subtitle opens the share dialog. The button handlers
 * read the shared info field with !!, and the cancel and delete calls either reload through
 * getInfo_2 or close the screen.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.BallFaQiUserAdapter
import com.zenvara.tennis.coach.adapter.BallJoinUserAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.ShareBean
import com.zenvara.tennis.coach.bean.ShareDetailsBean
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.bean.TemporaryBean
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.util.StateUtils
import com.zenvara.tennis.coach.weight.share.ShareListener
import com.zenvara.tennis.coach.weight.share.ShareUtils
import com.zenvara.tennis.coach.weight.share.ShareViewDialog
import com.zenvara.tennis.coach.weight.smallprogranm.SmallPathUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.http.entity.AppointmentOrderInfoResult
import com.zenvara.tennis.http.entity.AppointmentUserBean
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.view.appointment.AppointmentAppraiseActivity
import com.zenvara.tennis.view.appointment.PayJoinAppointmentActivity
import com.zenvara.tennis.view.pay.PayActivity
import com.zenvara.tennis.view.venues.BookVenuesActivity
import com.zenvara.tennis.view.venues.LookVenuesActivity
import com.zenvara.tennis.view.widget.TimeTextView

import kotlinx.android.synthetic.main.activity_contractball_info.*

import okhttp3.Call

import java.io.IOException

/**
 * Implements ShareListener so the dialog opened from tvSubTitle can call back into forWeiCat,
 * forWeiCatCricle, forQQ and forQzone with this screen's share data.
 */
class ContractBallInfoActivity : BaseNewActivtiy(), ShareListener {

    /**
     * Holds the last details response and stays null until the first one arrives. Every button
     * handler reads it with !!, and those handlers are attached only after it has been set.
     */
    var info: AppointmentOrderInfoResult? = null
    /**
     * Set from the share response. forWeiCat puts it into the mini-program page path, so sharing
     * before that response arrives uses its initial value.
     */
    var shareId = ""

    /**
     * The share response fills this one instance field by field, and the same instance is passed
     * to every share channel.
     */
    var shareBean: ShareBean = ShareBean()

    /**
     * Rebuilt on every details load: the initiator comes first, then one placeholder for each
     * extra place the initiator booked.
     */
    var appointmentUserBeanList: ArrayList<AppointmentUserBean> = ArrayList()
    /**
     * Rebuilt on every details load: joined users from userVos come first, then "待加入" placeholders
     * for the open places.
     */
    var participationList: ArrayList<AppointmentUserBean> = ArrayList()

    /**
     * Taken from the "OrderId" extra. It is the id for the details, share and delete requests and
     * is the id handed to evaluation.
     */
    var orderId: String = ""            //发起预约订单
    /**
     * Taken from the "appointmentOrderId" extra; only the participant's pay button sends it.
     */
    var appointmentOrderId: String = "" //参与预约订单

    /**
     * Taken from the "IsRelease" extra, defaulting to true. It picks the mini-program page in
     * forWeiCat, the subtitle and countdown rules, and which of the two button sets is shown.
     */
    var isRelease: Boolean = true  //是否是发起约球

    /**
     * Builds a mini-program card instead of going through ShareUtils. The title and web page url
     * come from shareBean, while the path, user name and image come from SmallPathUtils, using the
     * initiator's set when isRelease is true and the join set otherwise.
     */
    override fun forWeiCat() {
        var bean = SmallProgramBean()
        bean.description = ""
        bean.title = shareBean.title
        if (isRelease) {
            bean.path = SmallPathUtils.getReplaceBallPage(shareId)
            bean.userName = SmallPathUtils.getReplaceBallUserName()
            bean.webpageUrl = shareBean.url
            bean.imgurl = SmallPathUtils.getReplaceBallImg()
        } else {
            bean.path = SmallPathUtils.getJoinBallPage(shareId)
            bean.userName = SmallPathUtils.getJoinBallUserName()
            bean.webpageUrl = shareBean.url
            bean.imgurl = SmallPathUtils.getJoinBallImg()
        }
        SmallProgramUtils.shareWeChat(mContext, bean)
    }

    /**
     * The remaining three channels pass shareBean unchanged to the matching ShareUtils method.
     */
    override fun forWeiCatCricle() {
        ShareUtils.getInstance(mContext).shareWeixincircle(shareBean)
    }

    override fun forQQ() {
        ShareUtils.getInstance(mContext).shareQQ(shareBean)
    }

    override fun forQzone() {
        ShareUtils.getInstance(mContext).shareQQZone(shareBean)
    }


    override fun initParmas(parms: Bundle?) {
    }

    /**
     * Reads the launch extras into the fields above. An empty orderId calls finish(), since every
     * request on this screen is keyed by it.
     */
    override fun initData() {

        isRelease = intent.getBooleanExtra("IsRelease", true)

        orderId = intent.getStringExtra("OrderId")

        appointmentOrderId = intent.getStringExtra("appointmentOrderId")

        if (ESStrUtil.isEmpty(orderId)) {
            finish()
        }

        setTitle("约球详情")
        setBack()
    }

    override fun setData() {

        ESViewUtil.scaleContentView(llJonContract)

        // The details callback makes the subtitle visible and labels it through setSubTitle.
        // Tapping it opens ShareViewDialog with this activity as the listener.
        tvSubTitle.setOnClickListener {
            if (shareBean != null) {
                LogUtils.e(this.javaClass.name, "tvSubTitle")
                ShareViewDialog(mContext, this).show()
            }
        }

        // Both user rows scroll horizontally. Each row gets its own LinearLayoutManager because
        // one layout manager can be attached to only one RecyclerView.
        var mLinearLayoutManager = LinearLayoutManager(mContext)
        mLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvFaQi.setLayoutManager(mLinearLayoutManager)

        var mLinearLayoutManager2 = LinearLayoutManager(mContext)
        mLinearLayoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        rvJoin.setLayoutManager(mLinearLayoutManager2)

    }

    /**
     * getInfo_2 is also called again after a successful cancel or participant delete, so the whole
     * screen is rebuilt from fresh data.
     */
    override fun getData() {
        getInfo_2()
    }


    /**
     * Posts the details request and then the share request, both keyed by orderId. Their responses
     * can arrive in either order and neither reads the other's result. The loading indicator shown
     * here is dismissed only by the details callbacks.
     */
    fun getInfo_2() {
        showLoading()
        var map = HashMap<String, String>()
        map.put("id", orderId)
        // All binding runs inside one try block. An exception part way through, such as a null
        // field reached through !!, is printed, and the views after that point keep their previous
        // content.
        OkHttpUtils.doPost("appointment!view", map, object : GsonObjectCallback<AppointmentOrderInfoResult>() {
            override fun onUi(t: AppointmentOrderInfoResult) {
                dismissLoading()
                try {
                    info = t

                    // StateUtils turns the role and the numeric state into the label text.
                    var state = StateUtils.getContractBallState(isRelease, info!!.appointmentviewvo.state)

                    tvState.setText(state)

                    tvBallNo.setText(t.appointmentviewvo.sn)

                    tvBallTime.setText(t.appointmentviewvo.addTime)

                    tvVenueName.setText(t.appointmentviewvo.venuesName)

                    tvVenueType.setText(t.appointmentviewvo.court)

                    tvTime.setText(t.appointmentviewvo.startTime)

                    // The price text is whatever Html.fromHtml produces for "&yen", then a space,
                    // then the price passed through NumberUtil.subZeroAndDot.
                    var str = Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(t.appointmentviewvo.price)

                    tvPrice.setText(str)

                    //教练 出球机
                    var isCoach = t.appointmentviewvo.isCoach
                    var isBall = t.appointmentviewvo.isBall

                    // The facilities row appears when isCoach or isBall equals 1, and each label
                    // shows only for its own flag. For example, isCoach 0 and isBall 1 show the
                    // row with tvCoach gone and tvBall visible.
                    if (isCoach == 1 || isBall == 1) {
                        llSheShi.visibility = View.VISIBLE
                        tvCoach.visibility = if (isCoach == 1) View.VISIBLE else View.GONE
                        tvBall.visibility = if (isBall == 1) View.VISIBLE else View.GONE
                        if (isBall == 1) {
                            tvBall.visibility = View.VISIBLE
                        }
                    } else {
                        llSheShi.visibility = View.GONE
                    }


                    //倒计时
                    if (t.appointmentviewvo.countdownTimes > 0) {
                        // The countdown row appears only when countdownTimes is positive, and the
                        // listener hides it when a tick reports 0. The role block further down
                        // sets llCountDownTime again, so that block decides the row's initial
                        // visibility.
                        llCountDownTime.visibility = View.VISIBLE
                        tvCountDownTime.setTimes(t.appointmentviewvo.countdownTimes)
                        tvCountDownTime.setTimeListener(object : TimeTextView.timeListener {
                            override fun timeChange(times: String, time: Long) {
                                if (time.toInt() == 0) {
                                    llCountDownTime.visibility = View.GONE
                                }
                            }
                        })

                        // Open places equal needNum minus nowNum; for example, needNum 4 and
                        // nowNum 1 show 3. This label is set only when a countdown exists.
                        var needNum = t.appointmentviewvo.needNum - t.appointmentviewvo.nowNum

                        tvNeedNum.setText("" + needNum)

                    } else {
                        llCountDownTime.visibility = View.GONE
                    }

                    // The subtitle "招募约球" and the countdown row are shown for the initiator only
                    // in state 2, and for a participant in state 1 or 2; otherwise both are
                    // hidden. This overrides the countdown choice above, so state 2 with
                    // countdownTimes 0 still shows the row.
                    if (isRelease) {
                        //发起
                        if (info!!.appointmentviewvo.state == 2) {
                            setSubTitle("招募约球")
                            llCountDownTime.visibility = View.VISIBLE
                        } else {
                            tvSubTitle.visibility = View.GONE
                            llCountDownTime.visibility = View.GONE
                        }

                    } else {
                        //参与
                        if (info!!.appointmentviewvo.state == 1
                                || info!!.appointmentviewvo.state == 2) {
                            setSubTitle("招募约球")
                            llCountDownTime.visibility = View.VISIBLE
                        } else {
                            tvSubTitle.visibility = View.GONE
                            llCountDownTime.visibility = View.GONE
                        }
                    }

                    tvDescribe.setText(t.appointmentviewvo.remark)

                    //发起用户
                    appointmentUserBeanList.clear()

                    // The list is cleared just above, so a reload does not append to the previous
                    // rows. The first entry is the initiator, built from appointmentviewvo.user.
                    var appointmentUserBean = AppointmentUserBean()

                    appointmentUserBean.nickname = t.appointmentviewvo.user.nickname

                    appointmentUserBean.photo = t.appointmentviewvo.user.photo

                    appointmentUserBeanList.add(appointmentUserBean)

                    var startNum = t.appointmentviewvo.startNum

                    // `1 until startNum` adds startNum - 1 "好友" placeholders with an empty photo.
                    // startNum 3 gives the initiator plus 2 placeholders, and startNum 1 or less
                    // adds none.
                    for (i in 1 until startNum) {
                        var appointmentUserBean = AppointmentUserBean()
                        appointmentUserBean.nickname = "好友"
                        appointmentUserBean.photo = ""
                        appointmentUserBeanList.add(appointmentUserBean)
                    }

                    // Each load creates a new adapter over the rebuilt list and sets it on the
                    // row, replacing the previous adapter.
                    var adapter = BallFaQiUserAdapter(mContext, appointmentUserBeanList)

                    rvFaQi.setAdapter(adapter)

                    // Only the nickname and photo of each userVos entry are copied. A null or
                    // empty userVos adds no joined users.
                    participationList.clear()
                    //已经加入的用户
                    if (t.appointmentviewvo.userVos != null && t.appointmentviewvo.userVos.size > 0) {
                        var joinSize = t.appointmentviewvo.userVos.size
                        for (index in 0 until joinSize) {
                            var appointmentUserBean = AppointmentUserBean()
                            appointmentUserBean.nickname = t.appointmentviewvo.userVos[index].nickname
                            appointmentUserBean.photo = t.appointmentviewvo.userVos[index].photo
                            participationList.add(appointmentUserBean)
                        }
                    }

                    // The placeholder count comes from needNum - nowNum, not from the size of
                    // userVos. For example, needNum 4 and nowNum 1 add 3 "待加入" entries after the
                    // joined users, and a result of zero or less adds none.
                    var waitJoinUser = t.appointmentviewvo.needNum - t.appointmentviewvo.nowNum

                    if (waitJoinUser > 0) {
                        //待加入的用户
                        for (index in 0 until waitJoinUser) {
                            var appointmentUserBean = AppointmentUserBean()
                            appointmentUserBean.nickname = "待加入"
                            appointmentUserBean.photo = ""
                            participationList.add(appointmentUserBean)
                        }
                    }

                    var ballJoinAdapter = BallJoinUserAdapter(mContext, participationList)

                    rvJoin.setAdapter(ballJoinAdapter)

                    // Action buttons follow the role: the initiator's set or the participant's.
                    if (isRelease) {
                        //发起约球状态
                        setReplaceBallState()
                    } else {
                        setJoinBallState()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络不给力")
            }

        })

        var shareMap = HashMap<String, String>()
        shareMap.put("id", orderId)
        // Takes shareId and url from sharevo. The summary falls back to the title when content is
        // null. The image is the img url when it is non-empty, otherwise the launcher icon
        // drawable. A null reached through !! is printed, and shareBean keeps only the fields set
        // before that point.
        OkHttpUtils.doPost("share!shareForAppointmentById", shareMap, object : GsonObjectCallback<ShareDetailsBean>() {
            override fun onUi(t: ShareDetailsBean) {
                try {
                    shareId = t.sharevo!!.shareId!!

                    shareBean.setTitle(t.sharevo!!.title)
                    shareBean.setSUMMARY(if (t.sharevo!!.content
                            == null) t.sharevo!!.title else t.sharevo!!.content)
                    if (!ESStrUtil.isEmpty(t.sharevo!!.img)) {
                        shareBean.setIMAGE_URL(t.sharevo!!.img)
                    } else {
                        shareBean.setDRAWABLE(R.mipmap.ic_launcher)
                    }
                    shareBean.setUrl(t.sharevo!!.url)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
            }
        })
    }

    /***
     * 发起者约球状态
     */
    fun setReplaceBallState() {
        // Both buttons start hidden and each branch shows only what it needs. llContractButtom is
        // not reset here, so a state with no matching branch, or state 2 with joined users, keeps
        // the bar's previous visibility. setOnClickListener replaces the listener from an earlier
        // load.
        btPay.visibility = View.GONE
        btDelCancle.visibility = View.GONE
        try {
            when (info!!.appointmentviewvo.state) {
                1 -> {
                    //待支付
                    llContractButtom.visibility = View.VISIBLE
                    btPay.text = "立即支付"
                    btPay.visibility = View.VISIBLE
                    btPay.setOnClickListener {
                        // Before opening PayActivity, writes SUCCESS_JUP_INDEX and a fresh
                        // TemporaryBean into BasMesage's static fields, which outlive this
                        // activity. The payment itself is for skuOrderId rather than orderId.
                        BasMesage.SUCCESS_JUP_INDEX = 3
                        BasMesage.temporaryBean = TemporaryBean()
                        BasMesage.temporaryBean.type = "id"
                        BasMesage.temporaryBean.values = orderId;
                        BasMesage.temporaryBean.baseIndex = 3
                        BasMesage.temporaryBean.ma = 1
                        var intent = Intent(mContext, PayActivity::class.java)
                        intent.putExtra("OrderId", info!!.appointmentviewvo.skuOrderId)
                        intent.putExtra("OrderType", "skuOrder")
                        intent.putExtra("TurnLookTag", "MyReleaseAppointment")
                        mContext.startActivity(intent)
                    }
                }
                2 -> {
                    //待成行
                    if (info!!.appointmentviewvo.nowNum == 0) {
                        llContractButtom.visibility = View.VISIBLE
                        btDelCancle.text = "取消约球"
                        btDelCancle.visibility = View.VISIBLE
                        btDelCancle.setOnClickListener {
                            // In ConfirmTipsDialog the left callback runs the action and the right
                            // callback does nothing. Every confirm dialog below uses the same
                            // pattern.
                            ConfirmTipsDialog(mContext, "确定取消约球", getString(R.string.confirm_cancel), getString(R.string.comfirm_thinkAgern), object : ConfirmTipsDialog.OnCustomDialogListener {
                                override fun OnCustomDialogRight() {

                                }

                                override fun OnCustomDialogLeft() {
                                    aplaseCancleBall()
                                }

                            }).show()
                        }
                    }
                }
                // For a booked court, opens LookVenuesActivity with skuOrderId.
                3 -> {
                    //待成行（已订场）
                    llContractButtom.visibility = View.VISIBLE
                    btPay.visibility = View.VISIBLE
                    btPay.text = "查看订场"
                    btPay.setOnClickListener {
                        //订场
                        var intent = Intent(mContext, LookVenuesActivity::class.java)
                        intent.putExtra("OrderId", info!!.appointmentviewvo.skuOrderId)
                        mContext.startActivity(intent)
                    }
                }
                // States 4, 5 and 7 each offer only deletion through delAplaseBall, which closes
                // this screen when it succeeds.
                4 -> {
                    llContractButtom.visibility = View.VISIBLE
                    btDelCancle.visibility = View.VISIBLE
                    btDelCancle.text = "删除记录"
                    btDelCancle.setOnClickListener {
                        ConfirmTipsDialog(mContext, "确定删除该记录", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), object : ConfirmTipsDialog.OnCustomDialogListener {
                            override fun OnCustomDialogRight() {

                            }

                            override fun OnCustomDialogLeft() {
                                delAplaseBall()
                            }

                        }).show()
                    }
                }
                5 -> {
                    llContractButtom.visibility = View.VISIBLE
                    btDelCancle.visibility = View.VISIBLE
                    btDelCancle.text = "删除记录"
                    btDelCancle.setOnClickListener {
                        ConfirmTipsDialog(mContext, "确定删除该记录", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), object : ConfirmTipsDialog.OnCustomDialogListener {
                            override fun OnCustomDialogRight() {

                            }

                            override fun OnCustomDialogLeft() {
                                delAplaseBall()
                            }

                        }).show()
                    }
                }
                // Sends orderId and the role flag to AppointmentAppraiseActivity.
                6 -> {
                    //评价
                    llContractButtom.visibility = View.VISIBLE
                    btPay.visibility = View.VISIBLE
                    btPay.text = "立即评价"
                    btPay.setOnClickListener {
                        var intent = Intent(mContext, AppointmentAppraiseActivity::class.java)
                        intent.putExtra("orderId", orderId)
                        intent.putExtra("IsRelease", isRelease)
                        startActivity(intent)
                    }
                }
                7 -> {
                    llContractButtom.visibility = View.VISIBLE
                    btDelCancle.visibility = View.VISIBLE
                    btDelCancle.text = "删除记录"
                    btDelCancle.setOnClickListener {
                        ConfirmTipsDialog(mContext, "确定删除该记录", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), object : ConfirmTipsDialog.OnCustomDialogListener {
                            override fun OnCustomDialogRight() {

                            }

                            override fun OnCustomDialogLeft() {
                                delAplaseBall()
                            }

                        }).show()
                    }
                }
                // State 8 shows both buttons: booking a court and cancelling the appointment.
                8 -> {
                    llContractButtom.visibility = View.VISIBLE
                    btPay.visibility = View.VISIBLE
                    btDelCancle.visibility = View.VISIBLE
                    btPay.text = "立即订场"
                    btDelCancle.text = "取消约球"
                    btPay.setOnClickListener {
                        // A systemType other than 1 stores a TemporaryBean in BasMesage and opens
                        // TVBBScrollTwoActivity with venuesId, TAG 2 and sn. Otherwise
                        // BookVenuesActivity opens with the venue id and name and BookType "2".
                        // Both paths pass sn as "OutSn".
                        if (!ESStrUtil.isEmpty("" + info!!.appointmentviewvo.systemType) && info!!.appointmentviewvo.systemType != 1) {
                            BasMesage.temporaryBean = TemporaryBean()
                            BasMesage.temporaryBean.type = "id"
                            BasMesage.temporaryBean.values = orderId
                            BasMesage.temporaryBean.baseIndex = 3
                            BasMesage.temporaryBean.ma = 1
                            var intent = Intent(mContext, TVBBScrollTwoActivity::class.java)
                            intent.putExtra("id", info!!.appointmentviewvo.venuesId)
                            intent.putExtra("TAG", 2)
                            intent.putExtra("OutSn", info!!.appointmentviewvo.sn)
                            startActivity(intent)
                        } else {
                            var intent = Intent(mContext, BookVenuesActivity::class.java)
                            intent.putExtra("VenuesId", info!!.appointmentviewvo.venuesId)
                            intent.putExtra("VenuesName", info!!.appointmentviewvo.venuesName)
                            intent.putExtra("OutSn", info!!.appointmentviewvo.sn)
                            intent.putExtra("BookType", "2")
                            startActivity(intent)
                        }
                    }

                    btDelCancle.setOnClickListener {
                        ConfirmTipsDialog(mContext, "确定取消约球", getString(R.string.confirm_cancel), getString(R.string.comfirm_thinkAgern), object : ConfirmTipsDialog.OnCustomDialogListener {
                            override fun OnCustomDialogRight() {

                            }

                            override fun OnCustomDialogLeft() {
                                aplaseCancleBall()
                            }

                        }).show()
                    }
                }
                // State 9 hides the whole button bar.
                9 -> llContractButtom.visibility = View.GONE
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /***
     * 参与者约球状态
     */
    fun setJoinBallState() {
        // Unlike the initiator path, the bar is made visible up front. Any state outside 1 to 7
        // therefore shows the bar with both buttons hidden.
        llContractButtom.visibility = View.VISIBLE
        LogUtils.e(this.javaClass.name, "type:" + info!!.appointmentviewvo.state)
        btPay.visibility = View.GONE
        btDelCancle.visibility = View.GONE
        try {
            when (info!!.appointmentviewvo.state) {
                1 -> {
                    //待支付
                    llContractButtom.visibility = View.VISIBLE
                    btPay.text = "立即支付"
                    btPay.visibility = View.VISIBLE
                    btPay.setOnClickListener {
                        // Payment goes to PayJoinAppointmentActivity with appointmentOrderId, the
                        // sn, addTime and the price as text. No TemporaryBean is stored on this
                        // path.
                        BasMesage.SUCCESS_JUP_INDEX = 3
                        var intent = Intent(mContext, PayJoinAppointmentActivity::class.java)
                        intent.putExtra("OrderId", appointmentOrderId)
                        intent.putExtra("OrderSn", info!!.appointmentviewvo.sn)
                        intent.putExtra("CreateTime", info!!.appointmentviewvo.addTime)
                        intent.putExtra("Amount", "" + info!!.appointmentviewvo.price)
                        intent.putExtra("TurnLookTag", "MyJoinAppointment")
                        mContext.startActivity(intent)
                    }
                }
                2 -> {
                    //待成行
                    if (info!!.appointmentviewvo.nowNum == 0) {
                        llContractButtom.visibility = View.VISIBLE
                        btDelCancle.text = "取消约球"
                        btDelCancle.visibility = View.VISIBLE
                        btDelCancle.setOnClickListener {
                            ConfirmTipsDialog(mContext, "确定取消约球", getString(R.string.confirm_cancel), getString(R.string.comfirm_thinkAgern), object : ConfirmTipsDialog.OnCustomDialogListener {
                                override fun OnCustomDialogRight() {

                                }

                                override fun OnCustomDialogLeft() {
                                    joinCancleBall()
                                }

                            }).show()
                        }
                    }
                }
                // For a participant, state 3 hides the bar entirely.
                3 -> llContractButtom.visibility = View.GONE
                // States 4, 5 and 7 delete through delJoinBall, which reloads the screen instead
                // of closing it.
                4 -> {
                    llContractButtom.visibility = View.VISIBLE
                    btDelCancle.visibility = View.VISIBLE
                    btDelCancle.text = "删除记录"
                    btDelCancle.setOnClickListener {
                        ConfirmTipsDialog(mContext, "确定删除该记录", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), object : ConfirmTipsDialog.OnCustomDialogListener {
                            override fun OnCustomDialogRight() {

                            }

                            override fun OnCustomDialogLeft() {
                                delJoinBall()
                            }

                        }).show()
                    }
                }
                5 -> {
                    llContractButtom.visibility = View.VISIBLE
                    btDelCancle.visibility = View.VISIBLE
                    btDelCancle.text = "删除记录"
                    btDelCancle.setOnClickListener {
                        ConfirmTipsDialog(mContext, "确定删除该记录", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), object : ConfirmTipsDialog.OnCustomDialogListener {
                            override fun OnCustomDialogRight() {

                            }

                            override fun OnCustomDialogLeft() {
                                delJoinBall()
                            }

                        }).show()
                    }
                }
                6 -> {
                    //评价
                    llContractButtom.visibility = View.VISIBLE
                    btPay.visibility = View.VISIBLE
                    btPay.text = "立即评价"
                    btPay.setOnClickListener {
                        var intent = Intent(mContext, AppointmentAppraiseActivity::class.java)
                        // Sends the same orderId as the initiator does, with isRelease false.
                        intent.putExtra("orderId", orderId)
                        intent.putExtra("IsRelease", isRelease)
                        startActivity(intent)
                    }
                }
                7 -> {
                    llContractButtom.visibility = View.VISIBLE
                    btDelCancle.visibility = View.VISIBLE
                    btDelCancle.text = "删除记录"
                    btDelCancle.setOnClickListener {
                        ConfirmTipsDialog(mContext, "确定删除该记录", getString(R.string.confirm_delete), getString(R.string.comfirm_thinkAgern), object : ConfirmTipsDialog.OnCustomDialogListener {
                            override fun OnCustomDialogRight() {

                            }

                            override fun OnCustomDialogLeft() {
                                delJoinBall()
                            }

                        }).show()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 取消约球
     */
    fun aplaseCancleBall() {
        // Cancels using the appointment id from info, not orderId, together with the access token.
        // Status 1 reloads through getInfo_2. The server message is shown whenever a body arrives,
        // whether or not the call succeeded, and a network failure shows a fixed message. This
        // requires info to be set.
        showLoading()
        var map = HashMap<String, String>()
        map.put("id", info!!.appointmentviewvo.id)
        map.put("accessToken", getToken().toString())
        OkHttpUtils.doPost("appointment!cancel", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean?) {
                dismissLoading()
                if (t != null) {
                    if (t!!.status == 1) {
                        getInfo_2()
                    }
                    ESToastUtil.showToast(mContext, t!!.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "取消失败")
            }
        })
    }

    /***
     * 加入者取消约球
     */
    fun joinCancleBall() {
        // Same flow as aplaseCancleBall, including the appointment id taken from info, but posted
        // to appointment-order!cancel.
        showLoading()
        var map = HashMap<String, String>()
        map.put("id", info!!.appointmentviewvo.id)
        map.put("accessToken", getToken().toString())
        OkHttpUtils.doPost("appointment-order!cancel", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean?) {
                dismissLoading()
                if (t != null) {
                    if (t!!.status == 1) {
                        getInfo_2()
                    }
                    ESToastUtil.showToast(mContext, t!!.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "取消失败")
            }
        })
    }

    /**
     * 删除约球
     */
    fun delAplaseBall() {
        // Deletes using orderId. Status 1 closes the screen because the record no longer exists,
        // and the message toast is still shown afterwards.
        showLoading()
        var map = HashMap<String, String>()
        map.put("id", orderId)
        map.put("accessToken", getToken().toString())
        OkHttpUtils.doPost("appointment!delete", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean?) {
                dismissLoading()
                if (t != null) {
                    if (t!!.status == 1) {
                        finish()
                    }
                    ESToastUtil.showToast(mContext, t!!.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "删除订单失败")
            }
        })
    }

    /**
     * Participant delete, posted to appointment-order!delete with orderId. Status 1 reloads
     * through getInfo_2 instead of finishing.
     */
    fun delJoinBall() {
        showLoading()
        var map = HashMap<String, String>()
        map.put("id", orderId)
        map.put("accessToken", getToken().toString())
        OkHttpUtils.doPost("appointment-order!delete", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean?) {
                dismissLoading()
                if (t != null) {
                    if (t!!.status == 1) {
                        getInfo_2()
                    }
                    ESToastUtil.showToast(mContext, t!!.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "删除订单失败")
            }
        })
    }

    /**
     * This layout supplies every synthetic view reference used in this class.
     */
    override fun initLayout(): Int {
        return R.layout.activity_contractball_info
    }
}
