/*
 * Builds a reusable confirm dialog with a title, a message, and cancel and confirm buttons. The
 * caller sets their texts, colors and the cancel button's visibility through the setters.
 * initView, run from the constructor, inflates the layout and stores the four TextViews in fields
 * that the setters and listeners use. Each button sends its callback with an empty string and then
 * closes the dialog.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zenvara.tennis.R

class ManCommonDialog : MBaseDialog {
    constructor(context: Activity) : super(context) {
        activity = context
        initView()
    }


    override fun initView() {
        super.initView()
        val mView = LayoutInflater.from(mContext)
            .inflate(R.layout.dialog_man_common, null)
        setContentView(mView)

        val window = window
        if (window != null) {
            val wLayoutParams = window.attributes
            wLayoutParams.width = (mContext.resources.displayMetrics.widthPixels * 0.8).toInt()
            window.attributes = wLayoutParams
        }
        // Neither an outside touch nor back closes it, so the dialog stays until one of the two
        // buttons is pressed.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        tv_cancel = mView!!.findViewById(R.id.tv_cancel)
        tv_sure = mView!!.findViewById(R.id.tv_sure)
        tv_title = mView!!.findViewById(R.id.tv_title)
        tv_hint_content = mView!!.findViewById(R.id.tv_hint_content)

        initViewListener()
    }

    open fun initViewListener() {
        tv_cancel?.setOnClickListener {
            clickCallback?.onNegative("")
            dismiss()
        }
        tv_sure?.setOnClickListener {
            clickCallback?.onPositive("")
            dismiss()
        }
    }

    fun setTitle(title: String) {
        tv_title?.setText(title)
    }

    /**
     * Replaces the button backgrounds and the cancel and title text colors; nothing restores the
     * earlier look.
     */
    fun setBlueColor() {
        tv_sure?.setBackgroundResource(R.drawable.sel_blue_buttom_right)
        tv_cancel?.setTextColor(Color.parseColor("#a8a8a8"))
        tv_title?.setTextColor(Color.parseColor("#00b0ff"))
        tv_cancel?.setBackgroundResource(R.drawable.sel_gray_buttom_left)
    }

    fun setContent(content: String) {
        tv_hint_content?.setText(content)
    }

    fun setCancelText(text : String){
        tv_cancel?.setText(text)
    }

    fun setSureText(text : String){
        tv_sure?.setText(text)
    }

    fun setShowCancel(showCancel : Boolean){
        // GONE removes the cancel button from the layout rather than leaving an empty gap.
        tv_cancel?.visibility = if (showCancel) View.VISIBLE else View.GONE
    }


    var activity: Activity? = null

    var tv_title: TextView? = null
    var tv_hint_content: TextView? = null
    var tv_cancel: TextView? = null
    var tv_sure: TextView? = null

}
