/*
 * Shows a full-width bottom dialog that embeds a wheel time picker in its own `fl_dialog` frame.
 * Save calls `returnData` on the picker, which fires the callback given to `TimePickerBuilder`,
 * and that callback forwards the date to the listener before the dialog dismisses. Cancel only
 * dismisses. With `isOnlyDays` set, only the year, month and day columns appear.
 */
package com.zenvara.tennis.match.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.zenvara.tennis.R

import java.text.SimpleDateFormat
import java.util.Date

class DateViewDialog(
    val mContext: Context, private val isOnlyDays: Boolean = false
) : Dialog(mContext, R.style.More_buttom_dialog) {
    /**
     * Assigned in `initTimePicker` during `onCreate`. The Save click depends on it having been
     * built.
     */
    private lateinit var pvTime: TimePickerView;
    /**
     * Optional. While it is null, a picked date is dropped without notice.
     */
    private var clickListenerInterface: ClickListenerInterface? = null

    interface ClickListenerInterface {
        fun doDate(time: Date)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view =
            View.inflate(mContext, R.layout.dialog_date_pick, null)

        setContentView(view)
        val dialogWindow = window
        // Anchors the dialog to the bottom, at full width and content height.
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT  //设置宽度全屏
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
        dialogWindow.attributes.windowAnimations = R.style.AnimationPreview

        val flDialog = view.findViewById<FrameLayout>(R.id.fl_dialog)

        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvSave = view.findViewById<TextView>(R.id.tv_save)

        tvCancel.setOnClickListener { dismiss() }
        tvSave.setOnClickListener {
            // `returnData` reports the wheel's current date through the builder callback, so the
            // listener runs before `dismiss`.
            pvTime.returnData()
            dismiss()
        }
        // The picker is built with `fl_dialog` as its decor view, so it draws inside this dialog
        // rather than in its own window.
        initTimePicker(flDialog)

    }

    /**
     * The callback reads this field only when a date is returned, so it can be set before or after
     * `show`.
     */
    fun setTimePickListener(clickListenere: ClickListenerInterface) {
        this.clickListenerInterface = clickListenere
    }


    private fun initTimePicker(view: FrameLayout) {
        pvTime = TimePickerBuilder(
            mContext
        )
        { date, _ ->
            clickListenerInterface?.doDate(date)
        }.setLayoutRes(R.layout.pickerview_custom_time) {
        }
            .setType(booleanArrayOf(true, true, true, !isOnlyDays, !isOnlyDays, false))
            .setLabel("年", "月", "日", if (isOnlyDays) "" else "时", if (isOnlyDays) "" else "分", "")
            .setContentTextSize(20)
            .setItemVisibleCount(7)
            .setLineSpacingMultiplier(2f)
            .isAlphaGradient(true)
            .setDividerColor(Color.parseColor("#eeeeee"))
            .setDecorView(view)
            .setOutSideColor(Color.TRANSPARENT)
            .setOutSideCancelable(false)
            .build()
        // Back-key and outside-tap cancelling are turned off, so the picker is left only through
        // the dialog's buttons.
        pvTime!!.setKeyBackCancelable(false)
        pvTime.show()
    }

    /**
     * Formats as year-month-day with a 24-hour hour and minute, using the default locale and time
     * zone.
     */
    fun getTime(date: Date): String { //可根据需要自行截取数据显示
        val format =
            SimpleDateFormat("yyyy-MM-dd HH:mm")
        return format.format(date)
    }
}
