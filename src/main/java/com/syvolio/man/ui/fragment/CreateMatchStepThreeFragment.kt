/*
 * Collects the third step of match creation: region, sponsor, venue and start time, which are
 * written into the hosting CreateMatchActivity's params_2 map before toNext is called. The region
 * defaults to the city saved in shared preferences. Region, sponsor and venue are edited in
 * CityListActivity or EditActivity, started for a result. onActivityResult routes each reply by
 * request code (2 city, 3 sponsor, 4 venue) back into the matching TextView. The start time comes
 * from a wheel picker. The TextViews themselves hold sponsor, venue and time, and blank ones are
 * replaced by default text when next is pressed.
 */
package com.syvolio.man.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.CityListActivity
import com.zenvara.tennis.coach.activity.EditActivity
import com.zenvara.tennis.http.entity.AllCityList
import com.zenvara.tennis.util.tool.SharedPrefUtil
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.ui.BaseVPFragment
import com.syvolio.man.ui.activity.CreateMatchActivity
import com.syvolio.man.utils.StringUtils
import com.syvolio.man.utils.toast.ToastUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CreateMatchStepThreeFragment : BaseVPFragment<BasePresenter<BaseView>>() {
  /**
   * Public and checked in initView, so a city set before the view is built is not overwritten by
   * the saved default.
   */
  var citysBean: AllCityList.CitysBean? = null

  override fun initView() {
    super.initView()
    if(citysBean==null){
      citysBean = AllCityList.CitysBean()
      citysBean?.id = SharedPrefUtil.getSelectedCityId(activity)
      citysBean?.name = SharedPrefUtil.getSelectedCityName(activity)
      // Shows name here, while a city returned from CityListActivity shows shortName.
      requireView().findViewById<TextView>(R.id.tv_city).text = citysBean?.name
    }
  }
  override fun initViewListener() {
    super.initViewListener()
    requireView().findViewById<TextView>(R.id.tv_city).setOnClickListener {
      val intent = Intent(context, CityListActivity::class.java)
      intent.putExtra("isNeedBack", true)
      intent.putExtra("showAllCountry", false)
      startActivityForResult(intent, 2)
    }

    requireView().findViewById<TextView>(R.id.tv_sponsor).setOnClickListener {
      val intent = Intent(context, EditActivity::class.java)
      intent.putExtra("title", "主办方")
      intent.putExtra("max", 20)
      // Passes the current text so the editor opens with what was entered earlier.
      intent.putExtra("text",requireView().findViewById<TextView>(R.id.tv_sponsor).text.toString())
      intent.putExtra("hint", "填写主办方名称")
      intent.putExtra("msg", "填写主办方名称，如不填写，默认“个人”")
      startActivityForResult(intent, 3)
    }

    requireView().findViewById<TextView>(R.id.tv_area).setOnClickListener {
      val intent = Intent(context, EditActivity::class.java)
      intent.putExtra("title", "比赛地点")
      // The 20 passed as max matches the 20-character limit stated in msg.
      intent.putExtra("max", 20)
      intent.putExtra("text",requireView().findViewById<TextView>(R.id.tv_area).text.toString())
      intent.putExtra("hint", "填写比赛地点")
      intent.putExtra("msg", "填写比赛地点，如不填写，默认“详见公告”，(限20字)")
      startActivityForResult(intent, 4)
    }

    requireView().findViewById<TextView>(R.id.tv_start_time).setOnClickListener { showDateView() }

    requireView().findViewById<TextView>(R.id.tv_next).setOnClickListener {
      val matchActivity = activity as CreateMatchActivity
      val map = matchActivity.params_2
      // Only the region is required; sponsor, venue and time fall back to defaults below.
      if(citysBean == null || TextUtils.isEmpty(citysBean?.id)){
        ToastUtils.showButtomToast(context, "请选择赛区")
      }else{
        map?.set("match.city.id", StringUtils.formatNull(citysBean?.id))
        // The sponsor text is stored under match.name, with 个人 (individual) when blank.
        map?.set("match.name", if(TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_sponsor).text.toString())){
          "个人"
        }else{
          requireView().findViewById<TextView>(R.id.tv_sponsor).text.toString()
        })
        map?.set("match.address", if(TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_area).text.toString())){
          "详见公告"
        }else{
          requireView().findViewById<TextView>(R.id.tv_area).text.toString()
        })
        // An unpicked time sends the same notice text as the venue instead of a timestamp.
        map?.set("match.startTime", if(TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_start_time).text.toString())){
          "详见公告"
        }else{
          requireView().findViewById<TextView>(R.id.tv_start_time).text.toString()
        })
        matchActivity.toNext()
      }
    }
  }

  /**
   * resultCode is not checked, so any reply carrying data updates its field, and a null data
   * intent leaves every field unchanged.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    data?.apply {
      when (requestCode) {
        3 -> {
          getStringExtra("text")?.apply { requireView().findViewById<TextView>(R.id.tv_sponsor).text = this }
        }
        4 -> {
          getStringExtra("text")?.apply { requireView().findViewById<TextView>(R.id.tv_area).text = this }
        }
        2 ->{
          // A reply without CityInfo keeps the previous region.
          if(getSerializableExtra("CityInfo")!=null){
            citysBean = getSerializableExtra("CityInfo") as AllCityList.CitysBean
            requireView().findViewById<TextView>(R.id.tv_city).text = citysBean?.shortName
          }
        }
      }
    }
  }

  private fun showDateView() {
    // Sets the picker's upper bound to December 30 of the year 20 years ahead, since Calendar
    // months are 0-based and 11 is December.
    var calendar = Calendar.getInstance()
    calendar.set(calendar.get(Calendar.YEAR) + 20, 11, 30)
    // The picker stops at minutes, so ":00" is appended; a pick of 09:30 is shown as "...
    // 09:30:00".
    val pvTime = TimePickerBuilder(context) { date, view -> requireView().findViewById<TextView>(R.id.tv_start_time).text = "${getTime(date)}:00" }
      .setType(booleanArrayOf(true, true, true, true, true, false))
      .setCancelText("取消")
      .setSubmitText("确定")
      .setContentTextSize(15)
      .setTitleSize(20)
      .setOutSideCancelable(true)
      .isCyclic(true)
      .setTextColorCenter(resources.getColor(R.color.color_blue))
      .setTitleColor(resources.getColor(R.color.color_txt_black_58))
      .setSubmitColor(resources.getColor(R.color.color_blue))
      .setCancelColor(resources.getColor(R.color.color_blue))
      .setDate(Calendar.getInstance())
      .setRangDate(Calendar.getInstance(), calendar)
      .setLabel("年", "月", "日", "时", "分", "")
      .isCenterLabel(true)
      .build()
    pvTime.show()
  }


  /**
   * Formats with minute precision in the device's default time zone and locale.
   */
  fun getTime(date: Date): String {
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
    return format.format(date)
  }

  override fun getPageLayoutID(): Int {
    return R.layout.fragment_create_match_step_three
  }
}
