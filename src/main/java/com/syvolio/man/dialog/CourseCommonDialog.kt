/*
 * Shows a centred dialog at 80% of the screen width, with a title, a hint text, cancel and confirm
 * buttons, and a three-option radio group. The radio group records the chosen option in
 * curPosition. Confirm reports curPosition as a string to the inherited clickCallback, cancel
 * reports an empty string, and both buttons then close the dialog. Setters let the caller change
 * the texts and colours, and hide the cancel button, after construction.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.zenvara.tennis.R

class CourseCommonDialog(context: Activity) : MBaseDialog(context) {

    /**
     * A value of -1 means no radio option has been chosen yet, and confirm reports "-1" in that
     * case.
     */
    var curPosition = -1
    var tv_cancel: TextView? = null
    var tv_sure: TextView? = null
    var tv_title: TextView? = null
    var tv_hint_content: TextView? = null
    var activity: Activity? = null
    init {
        this.activity = context
        initView()
    }

    override fun initView() {
        super.initView()
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_man_common_course, null)
        setContentView(view)
        val window = window
        if (null != window) {
            val lp = window.attributes
            lp.width = (mContext.resources.displayMetrics.widthPixels * 0.8).toInt()
            window.attributes = lp
        }
        // Touches outside and the back key are ignored, so only the two buttons can close the
        // dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        tv_cancel = view.findViewById(R.id.tv_cancel)
        tv_sure = view.findViewById(R.id.tv_sure)
        tv_title = view.findViewById(R.id.tv_title)
        tv_hint_content = view.findViewById(R.id.tv_hint_content)
        // This must come after the TextView fields are assigned, because initViewListener's safe
        // calls would silently skip null fields.
        initViewListener();

        findViewById<RadioGroup>(R.id.rg_gender).setOnCheckedChangeListener { radioGroup, i ->
            when(i){
                // Option mapping: all gives 2, female gives 1 and male gives 0. For example,
                // tapping the female option and then confirming reports "1".
                R.id.rb_all,-> {
                    curPosition = 2
                }
                R.id.rb_gender_female,-> {
                    curPosition = 1
                }
                R.id.rb_gender_male,-> {
                    curPosition = 0
                }
            }
        }
    }

    fun initViewListener() {
        tv_cancel?.setOnClickListener {
            clickCallback?.onNegative("")
            dismiss()
        }
        tv_sure?.setOnClickListener {
            // If no callback is set, confirm just dismisses the dialog.
            clickCallback?.onPositive(curPosition.toString())
            dismiss()
        }
    }

    fun setTitle(title: String) {
        tv_title?.text = title
    }

    /**
     * Only colours and backgrounds change here; the texts and listeners stay the same.
     */
    fun setBlueColor(){
        tv_sure?.setBackgroundResource(R.drawable.sel_blue_buttom_right)
        tv_cancel?.setTextColor(Color.parseColor("#ffffff"))
        tv_title?.setTextColor(Color.parseColor("#00b0ff"))
        tv_cancel?.setBackgroundResource(R.drawable.sel_gray_buttom_left)
    }

    fun setContent(content: String) {
        tv_hint_content?.text = content
    }

    fun setCancelText(text: String) {
        tv_cancel?.text = text
    }

    fun setSureText(text: String) {
        tv_sure?.text = text
    }

    fun setShowCancel(visible :Boolean){
        // GONE removes the button from the layout, which lets the remaining buttons take its
        // space.
        tv_cancel?.visibility = if(visible) View.VISIBLE else View.GONE
    }
}
