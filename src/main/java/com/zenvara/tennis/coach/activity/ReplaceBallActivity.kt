/*
 * Shows a form for starting a tennis ball appointment and posts it to the server. The form is
 * seeded from an optional TempIntent holding a city, venue id and venue name. initParmas reads
 * that parcel, and initData and getData both rely on it, so it must run before them. The venue
 * list for the city fills an adapter that a ChoiceDialog shows. The shared venueId field can be
 * set by the intent, by a tap in the dialog or by the fetched list. commit checks the login token
 * and form values, sends everything to "appointment!save", and on success stores the returned sn
 * and moves on to another screen.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.SelectVenueAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.SelectVenue
import com.zenvara.tennis.coach.bean.TemporaryBean
import com.zenvara.tennis.coach.bean.VenuesListVo
import com.zenvara.tennis.coach.dialog.ChoiceDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.util.SoftKeyInputHidWidget
import com.zenvara.tennis.http.entity.AppointmentSaveResult
import com.zenvara.tennis.view.widget.DecimalDigitsInputFilter

import kotlinx.android.synthetic.main.activity_release_ball.*

import okhttp3.Call

import java.io.IOException

class ReplaceBallActivity : BaseNewActivtiy() {

    companion object {
        /**
         * Extra key under which the caller supplies a TempIntent parcel.
         */
        const val TEMP_INTENT = "ReplaceBallActivity.temp.intent"
    }

    private var tempIntent: TempIntent? = null
    /**
     * Venue sent with the appointment and passed to the booking board. It may stay null if no
     * source provides one, and is then sent as a null parameter.
     */
    private var venueId: String? = null
    private val selectVenueList = ArrayList<VenuesListVo>()

    @Suppress("LeakingThis")
    private var selectVenueAdapter = SelectVenueAdapter(selectVenueList) {
        venueId = it.id
        tvVenueName.text = it.name
    }

    private var choiceDialog: ChoiceDialog? = null

    override fun initParmas(parms: Bundle?) {
        ESViewUtil.scaleContentView(llParent)

        // This is null when the caller gives no extra. Later reads use ?. so the venue fields and
        // the city id then stay null.
        tempIntent = intent.getParcelableExtra(TEMP_INTENT)
    }

    override fun initData() {
        setBack()
        setTitle("发起约球")

        tvVenueName.text = tempIntent?.venueName
        venueId = tempIntent?.venueId

        SoftKeyInputHidWidget.assistActivity(this@ReplaceBallActivity)

    }

    override fun getData() {
        fetchVenueOfCities()
    }

    override fun setData() {
        tvSubTitle.setOnClickListener { }
        etPrice?.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2))
        // Starting values are total 2, initiators 1 (capped at 1) and invited 1, which keeps
        // invited equal to total minus initiators.
        avMaxNum.setNum("2")
        avMaxNum.setMinCount(2)
        avStartNum?.setNum("1")
        avStartNum.setMinCount(1)
        avStartNum.setMaxCount(1)
        etNeedNum.setText("1")

        // Each initiator count stays below the total, leaving at least one invited spot. Example:
        // with total 5 and initiators 1, the invited count becomes 4.
        avMaxNum.setOnAmountChangeListener { view, count ->
            avStartNum.setMaxCount(count - 1)

            val num = avStartNum?.getNum()!!.toInt()
            etNeedNum.setText((count - num).toString())
        }
        // Each initiator count raises the minimum total to count + 1. The invited count is
        // recomputed only while initiators are below the total, for example total 5 and initiators
        // 3 gives 2.
        avStartNum.setOnAmountChangeListener { view, count ->
            avMaxNum.setMinCount(count + 1)
            val max = avMaxNum.getNum().toInt()
            if (count < max) {
                etNeedNum.setText((max - count).toString())

            }
        }
        btnDingChang.setOnClickListener { commit() }
        llSeeBoard.setOnClickListener {
            val intent = Intent(mContext, SeeBookingActivity::class.java)
            intent.putExtra("id", venueId)
            startActivity(intent)
        }
        etPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Adds the yen sign in front once the field is non-empty and lacks it. The setText
            // call fires this watcher again, but the text now contains the sign, so the change is
            // not repeated. The cursor moves to the end.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!ESStrUtil.isEmpty(s.toString()) && !s.toString().contains(Html.fromHtml("&yen").toString())) {
                    val newContent = "" + Html.fromHtml("&yen") + s
                    etPrice.setText(newContent)
                    etPrice.setSelection(newContent.length)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        //调用框架隐藏底部小部件
        SoftKeyInputHidWidget.setKeyInputButtomViewVisiable(this, llParent, btnDingChang)

        // The dialog is built later in this method, hence the safe calls. An empty adapter, after
        // a failed or empty fetch, makes the dialog show its empty state.
        llVenueName.setOnClickListener {
            choiceDialog?.show()
            if (selectVenueAdapter.itemCount == 0) {
                choiceDialog?.setEmpty()
            }
        }
        val builder = ChoiceDialog(this@ReplaceBallActivity)
        builder.setHeight(TennisApplication.height / 2)
        builder.setOkBgColor(R.color.colorPrimary)
        builder.setTitleBackGroundColor(R.color.colorTopBar)
        builder.setChoiceTitle("选择约球场馆")
        builder.setChoiceAdapter(selectVenueAdapter)
        builder.setOkBgColor(R.drawable.bg_blue_corners_all)
        // Confirm only closes the dialog, because the adapter callback has already applied the
        // tapped venue.
        builder.setOnConfirmClickListener {
            builder.dismiss()
        }
        choiceDialog = builder
    }

    /**
     * 提交约球信息
     */
    fun commit() {
        // With no token, opens the sign-in screen with needBack set and submits nothing.
        if (ESStrUtil.isEmpty(getToken())){
            val intent= Intent(this, SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            startActivity(intent)
            return
        }
        val maxNum = avMaxNum.num
        val startNum = avStartNum.num
        val needNum = etNeedNum.text.toString()
        // Removes the yen sign added by the price watcher so only the number is validated and
        // sent.
        val price = etPrice.text.toString().replace(Html.fromHtml("&yen").toString(), "")
        val coach = if (switchCoach.isChecked) "1" else "0"
        val use = if (switchUse.isChecked) "1" else "0"
        var description = etDescription.text.toString()
        // A blank description is replaced with a fixed default remark before it is sent.
        if (ESStrUtil.isEmpty(description)) {
            description = "没有特别要求，欢迎加入"
        }
        if (ESStrUtil.isEmpty(maxNum)) {
            ESToastUtil.showToast(mContext, "请输入活动总人数！")
            return
        }
        if (ESStrUtil.isEmpty(startNum)) {
            ESToastUtil.showToast(mContext, "请输入发起方人数！")
            return
        }
        if (ESStrUtil.isEmpty(needNum)) {
            ESToastUtil.showToast(mContext, "请输入邀请人数！")
            return
        }
        if (ESStrUtil.isEmpty(price)) {
            ESToastUtil.showToast(mContext, "请输入单人费用！")
            return
        }

        // Rejects zero and negative prices after the empty check.
        if (price.toDouble()<=0){
            ESToastUtil.showToast(mContext, "单人费用不能为0")
            return
        }
        val venues=venueId
        val params = HashMap<String, String?>()
        params["accessToken"] = getToken()
        params["appointment.maxNum"] = maxNum
        params["appointment.startNum"] = startNum
        params["appointment.needNum"] = needNum
        params["appointment.venues.id"] = venues
        params["appointment.isCoach"] = coach
        params["appointment.isBall"] = use
        params["appointment.remark"] = description
        params["appointment.price"] = price
        // Always sent as "1" from this screen.
        params["appointment.isCancel"] = "1"
        showLoading()
        OkHttpUtils.doPost("appointment!save", params, object : GsonObjectCallback<AppointmentSaveResult>() {

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "发起失败")
            }

            // Status "1" stores the appointment sn in BasMesage.temporaryBean. It then opens
            // TVBBScrollTwoActivity with the venue id, TAG 2 and the sn, and closes this screen.
            // Any other status shows the server's msg.
            override fun onUi(t: AppointmentSaveResult) {
                dismissLoading()
                try {
                    if (t.status == "1") {
                        BasMesage.temporaryBean = TemporaryBean()
                        BasMesage.temporaryBean.type = "sn"
                        BasMesage.temporaryBean.values = t.appointment.sn
                        BasMesage.temporaryBean.baseIndex = 0
                        BasMesage.temporaryBean.ma = 1
                        val intent = Intent(mContext, TVBBScrollTwoActivity::class.java)
                        intent.putExtra("id", venueId)
                        intent.putExtra("TAG", 2)
                        intent.putExtra("OutSn", t.appointment!!.sn)
                        startActivity(intent)
                        finish()
                    } else {
                        ESToastUtil.showToast(mContext, t.msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        })
    }

    private fun fetchVenueOfCities() {
        showLoading()
        val params = HashMap<String, String?>()
        // This is null when no TempIntent was passed.
        params["query.cityId"] = tempIntent?.cityId
        OkHttpUtils.doPost("venues!listBySa", params, object : GsonObjectCallback<SelectVenue>() {

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

            override fun onUi(selectVenue: SelectVenue) {
                dismissLoading()
                // An empty result leaves the previous list as it was. Otherwise the venue already
                // chosen, or the first when none was chosen, is pre-checked and becomes the selection.
                if (!selectVenue.venuesListVo.isEmpty()) {
                    // With no venue chosen yet, the first entry matches. Otherwise only the entry
                    // with the same id matches. Example: for venueId "7" and ids 3, 7, the second
                    // entry is checked. If nothing matches, nothing is checked and venueId is
                    // kept.
                    val chosen = selectVenue.venuesListVo.firstOrNull { venueId.isNullOrEmpty() || it.id == venueId }
                    chosen?.let { it.checked = true; venueId = it.id; tvVenueName.text = it.name }
                    selectVenueList.clear()
                    selectVenueList.addAll(selectVenue.venuesListVo)
                    selectVenueAdapter.notifyDataSetChanged()
                }
            }
        })
    }


    override fun initLayout(): Int {
        return R.layout.activity_release_ball
    }

    /**
     * Carries the launch values between activities. The parcel constructor reads the strings in
     * the same order writeToParcel writes them (cityId, venueId, venueName). Changing one order
     * without the other would swap the fields.
     */
    class TempIntent(var cityId: String?, var venueId: String?, var venueName: String?) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cityId)
            parcel.writeString(venueId)
            parcel.writeString(venueName)
        }

        /**
         * Returns 0 because only strings are written, with no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up this companion by the name CREATOR to rebuild TempIntent objects from a
         * parcel.
         */
        companion object CREATOR : Parcelable.Creator<TempIntent> {
            override fun createFromParcel(parcel: Parcel): TempIntent {
                return TempIntent(parcel)
            }

            override fun newArray(size: Int): Array<TempIntent?> {
                return arrayOfNulls(size)
            }
        }

    }
}
