/*
 * Collects the venue step of match creation: city, start time, organizer and address. Each is
 * written into the matchEditBean shared through the host CreateNewMatchActivity. The city comes
 * back from CityListActivity with request code 2. Organizer and address are typed in
 * InputTxtActivity with codes 1125 and 1126. onActivityResult routes each result by that code to
 * its text view and bean field. The start time is picked in a DateViewDialog. lazyLoadData either
 * restores the fields from the bean in edit mode or, for a new match, preselects the city saved in
 * SharedPrefUtil.
 */
package com.zenvara.tennis.match.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zenvara.tennis.R
import com.zenvara.tennis.activitys.InputTxtActivity
import com.zenvara.tennis.bean.MatchEditBean
import com.zenvara.tennis.coach.activity.CityListActivity
import com.zenvara.tennis.http.entity.AllCityList
import com.zenvara.tennis.match.activity.CreateNewMatchActivity
import com.zenvara.tennis.match.dialog.DateViewDialog
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.zenvara.tennis.util.tool.SharedPrefUtil
import com.yzp.mvvmlibrary.base.BaseFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CrateThreeFragment() : BaseFragment<MatchViewModel>() {
    /**
     * Stored in the arguments Bundle so the edit-mode flag survives recreation through the
     * no-argument constructor.
     */
    constructor(mEditMode: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("mEditMode", mEditMode) }
    }

    private val mEditMode: Boolean
        get() = requireArguments().getBoolean("mEditMode")


    override fun layoutId(): Int {
        return R.layout.fragment_crate_three
    }

    override fun initListener() {
        requireView().findViewById<TextView>(R.id.tv_locationCity).setOnClickListener {
            val intent = Intent(context, CityListActivity::class.java)
            intent.putExtra("isNeedBack", true)
            intent.putExtra("showAllCountry", false)
            // Request code 2 is matched in onActivityResult, which expects a serializable
            // "CityInfo" extra holding AllCityList.CitysBean.
            startActivityForResult(intent, 2);
        }
        requireView().findViewById<TextView>(R.id.tv_openTime).setOnClickListener {
            showTimePickDialog()
        }
        requireView().findViewById<TextView>(R.id.tv_Sponsor).setOnClickListener {
            // Passes the current text so the input screen opens with it. Code 1125 routes the
            // result to the organizer field.
            toInputActivity("主办方", "填写主办方名称", requireView().findViewById<TextView>(R.id.tv_Sponsor).text.toString(), "如不填写，默认“机构/个人”", 1125, 3)
        }
        requireView().findViewById<TextView>(R.id.tv_matchLocation).setOnClickListener {
            toInputActivity("比赛地点", "填写比赛地点", requireView().findViewById<TextView>(R.id.tv_matchLocation).text.toString(), "如不填写，默认“详见公告”", 1126, 3)
        }
    }

    override fun lazyLoadData() {
        if (mEditMode) {
            val mEditBean = (activity as CreateNewMatchActivity).matchEditBean
            // The city is read with !! in edit mode, so the bean must already carry citySimpleVo.
            // The other fields keep the layout's text when null or empty.
            requireView().findViewById<TextView>(R.id.tv_locationCity).text = mEditBean.citySimpleVo!!.shortName
            if (!mEditBean.organizer.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_Sponsor).text = mEditBean.organizer
            }
            if (!mEditBean.address.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_matchLocation).text = mEditBean.address
            }
            if (!mEditBean.startTime.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_openTime).text = mEditBean.startTime
            }
        } else {
            // For a new match, the bean gets a city only when one was saved. Otherwise
            // citySimpleVo stays as the activity created it until the user picks a city.
            val cityId = SharedPrefUtil.getSelectedCityId(activity)
            if (cityId.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_locationCity).text = SharedPrefUtil.getSelectedCityName(activity)
                val mEditBean = (activity as CreateNewMatchActivity).matchEditBean
                mEditBean.citySimpleVo = MatchEditBean.CitySimpleVoEdit(SharedPrefUtil.getSelectedCityId(activity))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result Intent, for example after the user backs out, leaves every field
        // unchanged.
        data?.let {
            when (requestCode) {
                2 -> {
                    // The extra is read twice, once to test for null and once to cast. Only a
                    // present CityInfo updates the label and the bean's city id.
                    if (data!!.getSerializableExtra("CityInfo") != null) {
                        val cityBean: AllCityList.CitysBean = data.getSerializableExtra("CityInfo") as AllCityList.CitysBean
                        requireView().findViewById<TextView>(R.id.tv_locationCity).text = cityBean.shortName
                        val mEditBean = (activity as CreateNewMatchActivity).matchEditBean
                        mEditBean.citySimpleVo = MatchEditBean.CitySimpleVoEdit(cityBean.id)
                    }
                }
                1125 -> {
                    val inputText = data.getStringExtra("inputText");
                    // An empty or missing text returns early, so the earlier organizer value and
                    // label stay in place.
                    if (inputText.isNullOrEmpty()) {
                        return
                    }
                    requireView().findViewById<TextView>(R.id.tv_Sponsor).text = inputText
                    val mEditBean = (activity as CreateNewMatchActivity).matchEditBean
                    mEditBean.organizer = inputText
                }
                1126 -> {
                    val inputText = data.getStringExtra("inputText");
                    // Same rule for the address: empty input keeps the previous value.
                    if (inputText.isNullOrEmpty()) {
                        return
                    }
                    requireView().findViewById<TextView>(R.id.tv_matchLocation).text = inputText
                    val mEditBean = (activity as CreateNewMatchActivity).matchEditBean
                    mEditBean.address = inputText
                }
            }
        }
    }

    /**
     * The typed text comes back in the "inputText" extra that onActivityResult reads. "max" is
     * passed as 20 and "type" as 3 for both callers.
     */
    private fun toInputActivity(title: String, hintText: String, inputText: String, typeViewText: String, requestCode: Int, type: Int) {
        val intent = Intent(context, InputTxtActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("title", title)
        intent.putExtra("hint", hintText)
        intent.putExtra("desc", typeViewText)
        intent.putExtra("inputText", inputText)
        intent.putExtra("max", 20)
        startActivityForResult(intent, requestCode);
    }

    private fun showTimePickDialog() {
        val dialog = DateViewDialog(requireContext())
        dialog.setTimePickListener(object : DateViewDialog.ClickListenerInterface {
            // The bean's startTime is read back from the label, so it always equals the displayed
            // "yyyy-MM-dd HH:mm" string.
            override fun doDate(time: Date) {
                requireView().findViewById<TextView>(R.id.tv_openTime).text = getTime(time)
                val mEditBean = (activity as CreateNewMatchActivity).matchEditBean
                mEditBean.startTime = requireView().findViewById<TextView>(R.id.tv_openTime).text.toString()
            }
        })
        dialog.show()
    }

    private fun showDateView() {
        // Picks year to minute; setType below hides the seconds wheel. The listener then appends
        // ":00", so the stored startTime has the form "yyyy-MM-dd HH:mm:00".
        val pvTime = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
            requireView().findViewById<TextView>(R.id.tv_openTime).text = getTime(date)+":00"
            val mEditBean = (activity as CreateNewMatchActivity).matchEditBean
            mEditBean.startTime = requireView().findViewById<TextView>(R.id.tv_openTime).text.toString()
        }) //年月日时分

            .setType(booleanArrayOf(true, true, true, true, true, false)).setCancelText("取消") //取消按钮文字
            .setSubmitText("确定") //确认按钮文字
            .setContentTextSize(15) //滚轮文字大小
            .setTitleSize(20) //标题文字大小
            .setOutSideCancelable(true) //点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(true) //是否循环滚动
            .setTextColorCenter(resources.getColor(R.color.color_blue)) //设置选中项文字颜色
            .setTitleColor(resources.getColor(R.color.color_txt_black_58)) //标题文字颜色
            .setSubmitColor(resources.getColor(R.color.color_blue)) //确定按钮文字颜色
            .setCancelColor(resources.getColor(R.color.color_blue)) //取消按钮文字颜色
            .setDate(Calendar.getInstance()) //默认选中当前时间
            .setLabel("年", "月", "日", "时", "分", "") //设置空字符串以隐藏单位提示   hide label
            .isCenterLabel(true) //设置是否显示标签
            .build()
        pvTime.show()
    }

    /**
     * Uses the default time zone and locale. A date at 9:05 in the evening formats its time part
     * as "21:05", because HH is the 24-hour field.
     */
    fun getTime(date: Date): String { //可根据需要自行截取数据显示
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return format.format(date)
    }

    fun CrateThreeFragment() {}
}
