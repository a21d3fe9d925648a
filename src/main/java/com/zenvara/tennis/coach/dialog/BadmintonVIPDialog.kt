/*
 * Shows a bottom-anchored membership purchase sheet with a three-column grid of time options, the
 * member's expiry date or "未开通", and a share button. A caller opens it through one of the show
 * overloads with a comma-separated price string, which fills the grid and sets the buy text and
 * payPrice from the first entry. Grid taps then update timeType, the button text and payPrice.
 * Tapping buy opens SelectPayTypeDialog, and its positive callback passes timeType, payType and
 * payPrice to the listener set with setOnBuyVip. mBallId and mBallType feed the share payloads, so
 * set them before the share icon is tapped.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.DialogVipBuyAdapter
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.bean.MemberListData
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.tencent.mmkv.MMKV
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.dialog.SelectPayTypeDialog
import com.syvolio.man.minterface.IDialogClickCallback

class BadmintonVIPDialog(val mContext: Activity) : Dialog(mContext, R.style.More_buttom_dialog) {
    /**
     * Receives timeType, payType and payPrice on a confirmed pay type; while null, confirming does
     * nothing.
     */
    private var onBuyVip: ((String, String, Double) -> Unit)? = null
    /**
     * Price of the chosen option, taken from the text before "/" in its price entry; stays 0.0
     * until a non-empty price string is parsed.
     */
    private var payPrice = 0.0

    private val mAdapter by lazy {
        DialogVipBuyAdapter(arrayListOf())
    }
    /**
     * Default "1" matches the first entry, which the show overloads put on the buy button.
     */
    private var timeType: String = "1"      // 1 月  2 季  3 年
    private val mPayDialog: SelectPayTypeDialog by lazy {
        SelectPayTypeDialog(mContext)
    }
    private var payType: String = "A_NATIVE"       // A_NATIVE   account   T_MINIAPP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(View.inflate(mContext, R.layout.dialog_badminton_vip, null))

        // Anchors the sheet to the bottom at full width and content height.
        window!!.setGravity(Gravity.BOTTOM)
        val p = window!!.attributes
        p.width = ViewGroup.LayoutParams.MATCH_PARENT
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = p                     //设置生效
        window!!.attributes.windowAnimations =
            R.style.AnimationPreview                //添加动画

        // 设置标题
        val mName: String? = MMKV.defaultMMKV().getString("VenuesBallName", "")
        // The title comes from the name stored under "VenuesBallName".
        findViewById<TextView>(R.id.tv_dialogTitle).text = mName + "·抢先订场"

        // 选择类型
        val mRv = findViewById<RecyclerView>(R.id.rv_listChoose)
        mRv.layoutManager = GridLayoutManager(mRv.context, 3)
        mRv.adapter = mAdapter
        // Each tap splits the price string on commas and indexes it by the tapped position, so
        // entry i must belong to item i; e.g. "30/a,80/b,300/c" and a tap at position 1 give "¥80
        // 开通包季" and payPrice 80.0.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            timeType = mAdapter.getItem(position)
            mAdapter.setCurrentPosition(position)
            val mPrice = mAdapter.price.split(",")

            when (mAdapter.getItem(position)) {
                "1" -> {
                    findViewById<TextView>(R.id.tv_buyVip).text =
                        "¥" + mPrice[position].split("/")[0] + " 开通包月"

                }
                "2" -> {
                    findViewById<TextView>(R.id.tv_buyVip).text =
                        "¥" + mPrice[position].split("/")[0] + " 开通包季"
                }
                "3" -> {
                    findViewById<TextView>(R.id.tv_buyVip).text =
                        "¥" + mPrice[position].split("/")[0] + " 开通包年"
                }
            }

            // Throws if there are fewer price entries than items, or if the text before "/" is not
            // a number.
            payPrice = mPrice[position].split("/")[0].toDouble()
        }

        initListener()
    }

    /**
     * Inserted unencoded into the mini-program share path; empty until the caller sets them.
     */
    var mBallId = ""
    var mBallType = ""

    // 监听事件
    private fun initListener() {
        findViewById<ImageView>(R.id.iv_imgShare)
            .setOnClickListener {       // 分享
                val mShareDialog = ShareSmallAndWebDialog(context, getShareData(), getShareEntity(), "好友购买成功后，两人均可免费获赠7天VIP")
                mShareDialog.show()
            }

        findViewById<TextView>(R.id.tv_buyVip)
            .setOnClickListener {       // 立即购买
                showPayTypeDialog()
            }

        // Registered once from onCreate. Messages other than the three known types leave payType
        // unchanged but still invoke onBuyVip.
        mPayDialog.setDialogClickListener(object : IDialogClickCallback {
                override fun onPositive(msg: String?) {
                    when (msg) {
                        "T_MINIAPP" -> {
                            payType = "T_MINIAPP"
                        }
                        "account" -> {
                            payType = "account"
                        }
                        "A_NATIVE" -> {
                            payType = "A_NATIVE"
                        }
                    }
                    onBuyVip?.invoke(timeType, payType, payPrice)
                }

                override fun onNegative(msg: String?) { }
            })
    }

    // 显示数据
    fun show(data: ArrayList<MemberListData>, price: String) {
        // show() runs first so onCreate has inflated the layout before the views below are looked
        // up.
        show()
        // 是否是会员
        if (data.isNotEmpty()) {
            // Uses the first entry's endTime cut to 10 characters; a shorter endTime throws.
            findViewById<TextView>(R.id.tv_dialogTime).text = "有效期至: " + data[0].endTime.subSequence(0, 10)
        } else {  // 非会员
            findViewById<TextView>(R.id.tv_dialogTime).text = "未开通"
        }

        // 显示价格
        if (price.isNotEmpty()) {
            mAdapter.price = price
            // Fixed codes "1", "2" and "3" are the values later copied into timeType.
            mAdapter.setList(arrayListOf("1", "2", "3"))
            val mPrice = price.split(",")
            findViewById<TextView>(R.id.tv_buyVip).text = "¥" + mPrice[0].split("/")[0] + " 开通包月"
            payPrice = mPrice[0].split("/")[0].toDouble()

            // Share price follows the first entry only; later grid taps do not change it.
            mSharePrice = mPrice[0].split("/")[0]
        }
    }

    // 显示数据
    fun show(price: String) {
        show()

        // 显示价格
        if (price.isNotEmpty()) {
            mAdapter.price = price
            mAdapter.setList(arrayListOf("1", "2", "3"))
            val mPrice = price.split(",")
            findViewById<TextView>(R.id.tv_buyVip).text = "¥" + mPrice[0].split("/")[0] + " 开通包月"
            payPrice = mPrice[0].split("/")[0].toDouble()

            mSharePrice = mPrice[0].split("/")[0]
        }
    }

    // 显示支付选择
    private fun showPayTypeDialog() {
        // Passes the last confirmed payType, initially "A_NATIVE".
        mPayDialog.show(payType)
    }

    // 购买vip 点击返回开通类型
    fun setOnBuyVip(listener: (String, String, Double) -> Unit) {
        onBuyVip = listener
    }

    /**
     * 获取分享数据 - 小程序
     */
    private fun getShareData(): SmallProgramBean {
        val spd = SmallProgramBean()
        spd.setTitle("羽毛球·抢先订场")
        spd.setPath("/manage/pages/forestall-site-booking/index?userId=" + UserUtils.getUserId(context) + "&ballId=" + mBallId + "&ballType=" + mBallType)
        spd.setUserName("MINI_PROGRAM_ID_PLACEHOLDER")
        spd.setWebpageUrl("http://www.tennis-app.example")
        spd.setImgurl("http://cdn.tennis-app.example/Fm5CzfdXrxTcWOewSYmu2xfJF_JB")
        return spd
    }
    /**
     * 获取分享数据 - 网页
     */
    private fun getShareEntity(): ShareEntity {
        val entity = ShareEntity()
        entity.setTitle("羽毛球·抢先订场")
        // The link carries mSharePrice, which stays empty until a show overload has parsed a
        // non-empty price.
        entity.setWebpageUrl(TennisApplication.serverBaseUrl + "html/tennis-official/index.html#/product-share?userId=" + UserUtils.getUserId(context) + "&shareTitle=羽毛球·抢先订场&productType=15&title=抢先订场&price=" + mSharePrice + "&ballType=羽毛球")

        entity.setThumbData("http://cdn.tennis-app.example/Fm5CzfdXrxTcWOewSYmu2xfJF_JB")
        entity.setShareType(3)
        entity.setScene(1)
        return entity
    }
    private var mSharePrice = ""
}
