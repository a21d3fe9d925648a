/*
 * Shows a bottom dialog with a two-column low/high salary picker and reports the confirmed range
 * to a registered listener. onCreate sizes the window and calls showPickDialog. showPickDialog
 * builds the low values and, for each, a list of higher values, then mounts the picker in the
 * fl_dialog frame. Tapping commit calls returnData, whose select callback passes both values,
 * stripped of "K", to ClickListenerInterface.doChoose. Type 1 uses "1K" to "50K" with a "51K" top;
 * any other type uses 10 to 500 in steps of 10 with a "501" top.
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
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 薪资选择框
 */
class SalaryChooseDialog(val title: String, val mContext: Context, val type: Int) :
    Dialog(mContext, R.style.More_buttom_dialog) {
  private var clickListenerInterface: ClickListenerInterface? = null

  /**
   * Set by showPickDialog during onCreate, before the commit handler can read it.
   */
  lateinit var pvCustomOptions: OptionsPickerView<ChooseBean>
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
      // Fires the select callback with the current wheel positions, then closes the dialog.
      pvCustomOptions.returnData()
      dismiss()
    }
    findViewById<TextView>(R.id.tv_title).text = title

    findViewById<TextView>(R.id.tv_commit).setTextColor(Color.parseColor("#FF7800"))
  }

  /**
   * Both values arrive as text without the "K", e.g. "3" and "12".
   */
  interface ClickListenerInterface {
    /**
     * 选择薪资范围
     *
     * @param low
     * @param high
     */
    fun doChoose(low: String, high: String)
  }

  /**
   * Without a listener the callback skips the call and the range is dropped.
   */
  fun setTimePickListener(clickListenere: ClickListenerInterface) {
    clickListenerInterface = clickListenere
  }

  private fun showPickDialog(rootView: FrameLayout) {
    val options1Items: MutableList<ChooseBean> =
      ArrayList()
    val options2Items: MutableList<MutableList<ChooseBean>> =
      ArrayList()
    if (type == 1) {
      for (i in 1..50) {
        options1Items.add(ChooseBean("${i}K"))
      }
      // Row i-1 gets the full low list minus its first i entries, plus a top value, so every high
      // exceeds its low. For example, "1K" pairs with "2K".."51K" (50 items), and "50K" pairs only
      // with "51K".
      for (i in 1..50) {
        val list: MutableList<ChooseBean> =
          ArrayList()
        list.addAll(options1Items)
        for (j in 1..i) {
          list.removeAt(0)
        }
        list.add(ChooseBean("51K"))
        options2Items.add(list)
      }
    } else {
      // Fifty low values, "10" to "500". The high lists below are built the same way and end at
      // "501".
      for (i in 10..500 step 10) {
        options1Items.add(ChooseBean(i.toString()))
      }
      for (i in 1..50) {
        val list: MutableList<ChooseBean> =
          ArrayList()
        list.addAll(options1Items)
        for (j in 1..i) {
          list.removeAt(0)
        }
        list.add(ChooseBean("501"))
        options2Items.add(list)
      }
    }
    pvCustomOptions = OptionsPickerBuilder(context
    ) { options1, options2, options3, v ->
      if (clickListenerInterface != null) {
        // replace only changes the type 1 labels. Other labels have no "K" and pass through
        // unchanged.
        clickListenerInterface?.doChoose(
          options1Items[options1].pickerViewText.replace("K", ""),
          options2Items[options1][options2].pickerViewText.replace("K", "")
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
    // Links both levels so the high column follows the selected low row.
    pvCustomOptions.setPicker(
      options1Items,
      options2Items as MutableList<MutableList<ChooseBean>>?
    )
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
