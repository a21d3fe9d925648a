/*
 * Form that creates or edits a recharge card: name, price, credited amount, remark, four court
 * coefficients, a background image, a weekday range and an hour range. initData fills the views
 * from the JSON card in edit mode and shows the two weekday labels in both modes. Each field click
 * opens a dialog. The weekday numbers and the image URL live in fields rather than views, so save
 * reads startWeek, endWeek and mCardbg directly and everything else from the views' text. save
 * posts the form to the save or update endpoint, and status "1" closes the screen.
 */
package com.zenvara.tennis.coachtob

import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coachtob.bean.CardBeanDataX
import com.zenvara.tennis.coachtob.bean.CoachListBean
import com.zenvara.tennis.coachtob.dialog.ImgPickDialog
import com.zenvara.tennis.coachtob.dialog.ItemChooseDialog
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.man.dialog.ManEditCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import java.util.HashMap
import okhttp3.Call

/**
 * 新增/编辑充值卡。A non-empty "EDIT_DATA" extra (a CardBeanDataX as JSON) opens the card for
 * editing and "id" names it; "VenuesId" is the venue. Each field is filled through its dialog, and
 * the callback classes beside this one write the results back into the views and fields.
 */
class ManageCardAddActivity : BaseActivity<HomeViewModel>() {

    /**
     * Set only in initData. It decides whether save adds "id" and which endpoint it calls.
     */
    private var isEditMode = false

    /** Background image URL chosen in ImgPickDialog (its name is what tv_cardBg shows). */
    var mCardbg = ""

    /** Valid weekdays, 1 (Monday) to 7 (Sunday). */
    var startWeek = 1
    /**
     * Defaults of 1 and 7 make a new card valid from Monday to Sunday unless changed.
     */
    var endWeek = 7

    /**
     * Weekday n is shown as weeks[n - 1], so a label's list index is one less than the number sent
     * to the server.
     */
    private val weeks = mutableListOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
    /**
     * Eighteen hours, from it = 0 giving "06:00" up to it = 17 giving "23:00".
     */
    private val times = MutableList(18) { String.format("%02d:00", it + 6) }

    override fun layoutId(): Int = R.layout.activity_manage_card_add

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        // A null or empty extra both mean add mode.
        val editData = intent.getStringExtra("EDIT_DATA")
        if (!editData.isNullOrEmpty()) {
            isEditMode = true
            findViewById<TitleView>(R.id.title_view).setTitle("编辑充值卡")
            val info = GsonUtils.fromJson(editData, CardBeanDataX::class.java)
            findViewById<TextView>(R.id.tv_cardCoachName).text = info.name
            findViewById<TextView>(R.id.tv_cardPrice).text = VerifyUtils.isIntNum(info.price)
            findViewById<TextView>(R.id.tv_cardPoint).text = VerifyUtils.isIntNum(info.point)
            findViewById<TextView>(R.id.tv_cardRemark).text = info.desc
            findViewById<TextView>(R.id.tv_cardDingPeng).text = VerifyUtils.isIntNum(info.discountA)
            findViewById<TextView>(R.id.tv_cardLuTian).text = VerifyUtils.isIntNum(info.discountB)
            findViewById<TextView>(R.id.tv_cardShiNei).text = VerifyUtils.isIntNum(info.discountC)
            findViewById<TextView>(R.id.tv_cardOther).text = VerifyUtils.isIntNum(info.discountD)
            findViewById<TextView>(R.id.tv_startTime).text = info.startTime
            findViewById<TextView>(R.id.tv_endTime).text = info.endStartTime
            // The range checks keep weeks[startWeek - 1] and weeks[endWeek - 1] below in bounds. A
            // value such as 0 leaves the default in place.
            if (info.startWeekDay in 1..7) startWeek = info.startWeekDay
            if (info.endWeekDay in 1..7) endWeek = info.endWeekDay
            // Copying the stored image means save resends it unless a new one is picked.
            mCardbg = info.img
        } else {
            findViewById<TitleView>(R.id.title_view).setTitle("新增充值卡")
        }
        // Runs in both modes, so the labels always match the fields, whether from the defaults or
        // from the card.
        findViewById<TextView>(R.id.tv_startWeek).text = weeks[startWeek - 1]
        findViewById<TextView>(R.id.tv_endWeek).text = weeks[endWeek - 1]
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_cardCoachName).setOnClickListener {
            // Each numeric field gets its own callback object, built with this activity so the
            // result can be written back.
            showEdit("充值卡名称", R.id.tv_cardCoachName, CardCoachNameCallback(this))
        }
        findViewById<TextView>(R.id.tv_cardPrice).setOnClickListener {
            showEdit("充值卡价格(元)", R.id.tv_cardPrice, CardPriceCallback(this))
        }
        findViewById<TextView>(R.id.tv_cardPoint).setOnClickListener {
            showEdit("到账金额(元)", R.id.tv_cardPoint, CardPointCallback(this))
        }
        findViewById<TextView>(R.id.tv_cardDingPeng).setOnClickListener {
            showEdit("顶棚场地系数", R.id.tv_cardDingPeng, CardDingPengCallback(this))
        }
        findViewById<TextView>(R.id.tv_cardLuTian).setOnClickListener {
            showEdit("露天场地系数", R.id.tv_cardLuTian, CardLuTianCallback(this))
        }
        findViewById<TextView>(R.id.tv_cardShiNei).setOnClickListener {
            showEdit("室内场地系数", R.id.tv_cardShiNei, CardShiNeiCallback(this))
        }
        findViewById<TextView>(R.id.tv_cardOther).setOnClickListener {
            showEdit("其他场地系数", R.id.tv_cardOther, CardOtherCallback(this))
        }
        findViewById<TextView>(R.id.tv_cardRemark).setOnClickListener {
            // The remark dialog writes straight into its own view, and cancelling leaves the text
            // unchanged.
            showEdit("使用说明", R.id.tv_cardRemark, object : IDialogClickCallback {
                override fun onNegative(msg: String?) {
                }

                override fun onPositive(msg: String?) {
                    findViewById<TextView>(R.id.tv_cardRemark).text = msg
                }
            })
        }
        findViewById<TextView>(R.id.tv_cardBg).setOnClickListener {
            // The dialog is opened with the name currently shown for the background.
            ImgPickDialog(this, findViewById<TextView>(R.id.tv_cardBg).text.toString(), 3).apply {
                setClicklistener(CardBgCallback(this@ManageCardAddActivity))
                show()
            }
        }
        findViewById<TextView>(R.id.tv_startWeek).setOnClickListener {
            // Start and end share one weekday list. Only the listener decides which field and
            // label the choice updates.
            ItemChooseDialog(this, weeks, StartWeekListener(this)).show()
        }
        findViewById<TextView>(R.id.tv_endWeek).setOnClickListener {
            ItemChooseDialog(this, weeks, EndWeekListener(this)).show()
        }
        findViewById<TextView>(R.id.tv_startTime).setOnClickListener {
            ItemChooseDialog(this, times, StartTimeListener(this)).show()
        }
        findViewById<TextView>(R.id.tv_endTime).setOnClickListener {
            ItemChooseDialog(this, times, EndTimeListener(this)).show()
        }
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            save()
        }
    }

    /**
     * The dialog starts from the view's current text, so editing begins from what is shown. The
     * callback alone decides where the confirmed text goes.
     */
    private fun showEdit(title: String, viewId: Int, callback: IDialogClickCallback) {
        val dialog = ManEditCommonDialog(this)
        dialog.setTitle(title)
        dialog.setContent(findViewById<TextView>(viewId).text.toString())
        dialog.setBlueColor()
        dialog.setCancelText("取消")
        dialog.setSureText("确定")
        dialog.setDialogClickListener(callback)
        dialog.show()
    }

    /**
     * Trimmed, so fields holding only spaces fail the empty checks in save.
     */
    private fun text(id: Int) = findViewById<TextView>(id).text.toString().trim()

    private fun save() {
        // Only the name, price and credited amount are required. The other fields may go out
        // empty.
        if (text(R.id.tv_cardCoachName).isEmpty()) {
            ToastUtils.showShort("请输入充值卡名称")
            return
        }
        if (text(R.id.tv_cardPrice).isEmpty()) {
            ToastUtils.showShort("请输入充值卡价格")
            return
        }
        if (text(R.id.tv_cardPoint).isEmpty()) {
            ToastUtils.showShort("请输入到账金额")
            return
        }
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.getToken()
        map["venuesTopId"] = intent.getStringExtra("VenuesId") ?: ""
        if (isEditMode) map["id"] = intent.getStringExtra("id") ?: ""
        map["venuesCard.name"] = text(R.id.tv_cardCoachName)
        map["venuesCard.price"] = text(R.id.tv_cardPrice)
        map["venuesCard.point"] = text(R.id.tv_cardPoint)
        map["venuesCard.desc"] = text(R.id.tv_cardRemark)
        // A blank coefficient is sent as "1" rather than left empty.
        map["venuesCard.discountA"] = text(R.id.tv_cardDingPeng).ifEmpty { "1" }
        map["venuesCard.discountB"] = text(R.id.tv_cardLuTian).ifEmpty { "1" }
        map["venuesCard.discountC"] = text(R.id.tv_cardShiNei).ifEmpty { "1" }
        map["venuesCard.discountD"] = text(R.id.tv_cardOther).ifEmpty { "1" }
        // Empty when no image was ever picked, in add mode.
        map["venuesCard.img"] = mCardbg
        // The hours are sent as the label text, such as "08:00", and are empty in add mode until
        // chosen.
        map["venuesCard.startTime"] = text(R.id.tv_startTime)
        map["venuesCard.endStartTime"] = text(R.id.tv_endTime)
        // Weekdays are sent as numbers 1 to 7, not as the labels.
        map["venuesCard.startWeekDay"] = "$startWeek"
        map["venuesCard.endWeekDay"] = "$endWeek"
        showLoading()
        OkHttpUtils.doPost(if (isEditMode) "venues-card!update" else "venues-card!save", map,
            object : GsonObjectCallback<CoachListBean>() {
                // Only status and msg of the reply are read.
                override fun onUi(info: CoachListBean) {
                    dismissLoading()
                    if (info.status == "1") {
                        ToastUtils.showShort("保存成功")
                        finish()
                    } else {
                        ToastUtils.showShort(info.msg)
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }
}
