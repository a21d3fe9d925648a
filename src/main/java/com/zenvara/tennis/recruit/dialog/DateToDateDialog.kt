/*
 * Shows a bottom-anchored dialog with a two-column year and month picker and reports the confirmed
 * choice to a registered listener. onCreate sizes the window, then showPickDialog builds the year
 * list and one month list per year and mounts the picker inside the fl_dialog frame. Tapping the
 * commit view calls returnData, which runs the builder's select callback. That callback passes the
 * year text and a two-digit month to ClickListenerInterface.doChoose. With type 2 an extra "至今"
 * row heads the years, and its blank months arrive as "00".
 */
package com.zenvara.tennis.recruit.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.ChooseBean
import com.orhanobut.logger.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 时间选择框
 */
class DateToDateDialog(val title: String, val mContext: Context, val type: Int) :
    Dialog(mContext, R.style.More_buttom_dialog) {
  private var clickListenerInterface: ClickListenerInterface? = null

  /**
   * Assigned only in showPickDialog. The commit handler can read it because onCreate calls
   * showPickDialog before any tap can happen.
   */
  lateinit var  pvCustomOptions : OptionsPickerView<ChooseBean>
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val inflate: View = View.inflate(mContext, R.layout.dialog_date_pick, null)
    setContentView(inflate)
    val window = window!!
    window.setGravity(Gravity.BOTTOM)
    val lp = window.attributes
    lp.width = WindowManager.LayoutParams.MATCH_PARENT
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    window.attributes = lp
    window.attributes.windowAnimations = R.style.AnimationPreview
    val flDialog = inflate.findViewById<FrameLayout>(R.id.fl_dialog)

    showPickDialog(flDialog)
    findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    findViewById<TextView>(R.id.tv_commit).setOnClickListener {
      // returnData hands the wheels' current positions to the select callback built in
      // showPickDialog, which is where the listener is called. dismiss follows, so the result is
      // delivered before the dialog closes.
      pvCustomOptions.returnData()
      dismiss()
    }
    findViewById<TextView>(R.id.tv_title).text= title

      findViewById<TextView>(R.id.tv_commit).setTextColor(Color.parseColor("#FF7800"))
  }

  /**
   * doChoose receives the year row's text, or "至今", and the month padded to two digits.
   */
  interface ClickListenerInterface {
    /**
     * 选择时间
     *
     * @param year
     * @param month
     */
    fun doChoose(year: String, month: String)
  }

  /**
   * Without a listener the picker's callback skips the call and the choice is dropped.
   */
  fun setTimePickListener(clickListenere: ClickListenerInterface) {
    clickListenerInterface = clickListenere
  }

  private fun showPickDialog(rootView: FrameLayout) {
    val options1Items: MutableList<ChooseBean> =
      ArrayList()
    val options2Items : MutableList<MutableList<ChooseBean>> =
      ArrayList()
    val calendar = Calendar.getInstance()
    var year = calendar[Calendar.YEAR]
    val month = calendar[Calendar.MONTH]+1
    Logger.e(month.toString())
    val day = calendar[Calendar.DAY_OF_MONTH]
    Logger.e(day.toString())
      if(type==2){
          options1Items.add(ChooseBean("至今"))
      }
    // The range is fixed before the loop, so decrementing year inside it only changes the label.
    // If the current year is Y, 34 rows are added: Y, Y-1 … Y-33.
    for (i in year-33..year) {
        options1Items.add(ChooseBean(year.toString()))
      year--
    }
    // List k of options2Items must line up with year row k, because the picker shows
    // options2Items[k] when that year is selected.
    for (i in  1..35) {
      val list: MutableList<ChooseBean> =
        ArrayList()
        // For type 2 the first row is "至今", so it gets 12 blank entries instead of months.
        if(i==1 && type==2){
            for (i in 1..12) {
                list.add(ChooseBean("") )
            }
            options2Items.add(list)
        }
        else if((i==1&&type==1)||(i==2&&type==2)){
            for (i in 1..month) {
                list.add(ChooseBean(i.toString()))
            }
            options2Items.add(list)
        }else  {
            for (j in 1..12) {
                list.add(ChooseBean(j.toString()))
            }
            options2Items.add(list)
        }
    }
    pvCustomOptions = OptionsPickerBuilder(context
                    ) { options1, options2, options3, v ->
                        var dateZ = options2Items[options1][options2].pickerViewText
                        if (clickListenerInterface != null) {
                            clickListenerInterface?.doChoose(
                                options1Items[options1].pickerViewText,
                                String.format("%02d",if (dateZ.isEmpty()){
                                    0
                                }else{dateZ.toInt()})
                            )
                        }
                    }
                    .setLayoutRes(R.layout.pickerview_custom_options_2
                    ) { v -> }
                    .setContentTextSize(20)
                    .setItemVisibleCount(7)
                    .setLineSpacingMultiplier(2.0f)
                    .isAlphaGradient(true)
        .setDividerColor(Color.parseColor("#eeeeee"))
                    .setDecorView(rootView)
                    .setOutSideCancelable(false)
                    .setOutSideColor(0x00000000) //设置外部遮罩颜色
                    .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
        .build()
      // Links both levels so the month column follows the selected year row.
      pvCustomOptions.setPicker(options1Items, options2Items as MutableList<MutableList<ChooseBean>>?)
    pvCustomOptions.show()
  }

  /**
   * Formats the date as "yyyy-MM-dd HH:mm" in the default locale and time zone. This class never
   * calls it.
   */
  fun getTime(date: Date): String { //可根据需要自行截取数据显示
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
    return format.format(date)
  }

}
