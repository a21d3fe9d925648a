/*
 * Shows a modal text-entry dialog, 80% of the screen wide, and reports the outcome through the
 * inherited clickCallback. initView runs from the constructor, inflates the layout and caches the
 * title, field and both buttons in fields that every setter then uses. Confirm passes the field
 * text as it stands, with no check for empty input. setInPutType only changes the keyboard type
 * and adds no limit on the value.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.SystemUtils

class ManEditCommonDialog(context: Activity) : MBaseDialog(context) {
    var tv_cancel: TextView? = null
    var tv_sure: TextView? = null
    var tv_title: TextView? = null
    var tv_hint_content: EditText? = null
    var activity: Activity? = null
    var mTimerPicked = false


    init {
        activity = context
        initView()
    }

    override fun initView() {
        super.initView()
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_man_edit_common, null)
        setContentView(view)

        val dialogWindow = window

        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            val d = mContext.getResources().getDisplayMetrics()
            lp.width =(d.widthPixels*0.8).toInt()
            dialogWindow.setAttributes(lp)
        }


        // The back key and outside touches are ignored, so only the two buttons close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        tv_cancel =view.findViewById(R.id.tv_cancel)
        tv_sure =view.findViewById(R.id.tv_sure)
        tv_title =view.findViewById(R.id.tv_title)
        tv_hint_content =view.findViewById(R.id.tv_hint_content)
        // Listeners are attached after the fields are assigned. If this ran earlier, every
        // null-safe call would skip its listener.
        initViewListener()
        // The !! throws if the layout has no view with this id.
        SystemUtils.showSoftInputFromWindow(tv_hint_content!!)
    }

    fun initViewListener() {
        tv_cancel?.setOnClickListener {
            if (null != clickCallback) {
                clickCallback!!.onNegative("")
            }
            hideKeyboard(tv_cancel!!)
            dismiss()
        }
        tv_sure?.setOnClickListener {
            if (null != clickCallback) {
                // Blank or empty text is passed to onPositive unchanged.
                clickCallback!!.onPositive(tv_hint_content?.text.toString())
            }
            hideKeyboard(tv_sure!!)
            dismiss()
        }
        tv_hint_content?.setOnClickListener(View.OnClickListener {
            // With mTimerPicked set, a tap on the field sends a fixed label to onPositive and
            // leaves the dialog open.
            if (mTimerPicked) {
                if (null != clickCallback) {
                    clickCallback!!.onPositive("选择时间")
                }

            }
        })
    }

    fun setTitle(title: String) {
        tv_title?.text = title
    }

    fun setTimePicked(pick: Boolean) {
        mTimerPicked = pick
    }

    fun setNoEdit(){
        // The field still receives clicks, so combined with setTimePicked it works as a tap target
        // only.
        tv_hint_content?.isFocusable=false
    }

    fun setContent(content: String) {
        if (content.contains("选择") == true) {
            tv_hint_content?.hint = content
        } else {
            tv_hint_content?.hint="请输入"+content
        }

    }

    fun setEditString(content: String) {
        tv_hint_content?.setText(content)
    }

    fun setBlueColor() {
        tv_sure?.setBackgroundResource(R.drawable.sel_blue_buttom_right)
        tv_cancel?.setTextColor(Color.parseColor("#808080"))
        tv_title?.setTextColor(Color.parseColor("#00b0ff"))
        tv_cancel?.setBackgroundResource(R.drawable.sel_gray_buttom_left)

    }

    fun hideKeyboard(view: View) {
        val imm = view.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * InputType.TYPE_CLASS_NUMBER
     */
    fun setInPutType(type: Int) {
        // Only the keyboard type changes here; typed text is not trimmed or clamped.
        tv_hint_content?.setInputType(type)
    }

    fun setCancelText(str: String) {
        tv_cancel?.text = str
    }

    fun setSureText(str: String) {
        tv_sure?.text = str
    }

    fun setShowCancel(isShow: Boolean) {
        tv_cancel?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

}
