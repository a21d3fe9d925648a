/*
 * Presents a modal prompt with a title, a message, and cancel and confirm buttons, at 80% of the
 * screen width, inflated from the venues layout. initView, called from the constructor, caches the
 * four text views in fields. The public setters then change their text, colors or visibility, and
 * each does nothing for a view the layout lacks. Either button notifies the inherited
 * clickCallback with an empty string and then closes the dialog.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zenvara.tennis.R

class VenuesDialog : MBaseDialog {
    var tv_title: TextView? = null
    var tv_hint_content: TextView? = null
    var tv_cancel: TextView? = null
    var tv_sure: TextView? = null
    var activity: Activity? = null

    constructor(context: Activity) : super(context) {
        activity = context
        initView()
    }

    override fun initView() {
        super.initView()
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.dialog_venues, null)
        setContentView(view)
        val window = window
        if (window != null) {
            val lp = window.attributes
            // For a 720 px wide screen, 720 × 0.8 = 576 px.
            lp.width = (mContext.resources.displayMetrics.widthPixels * 0.8).toInt() //定义宽度
            window.attributes = lp
        }
        setCanceledOnTouchOutside(false)
        // The back key and outside taps are ignored, so the dialog ends only through a button.
        setCancelable(false)
        tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)
        tv_sure = view.findViewById<TextView>(R.id.tv_sure)
        tv_title = view.findViewById<TextView>(R.id.tv_title)
        tv_hint_content = view.findViewById<TextView>(R.id.tv_hint_content)

        initViewListener()
    }

    fun initViewListener() {
        // If clickCallback is null, the tap just dismisses the dialog.
        tv_cancel?.setOnClickListener {
            clickCallback?.onNegative("")
            dismiss()
        }
        tv_sure?.setOnClickListener {
            clickCallback?.onPositive("")
            dismiss()
        }
    }

    /**
     * 设置标题内容
     */
    fun setTitle(title: String) {
        tv_title?.text = title
    }

    /**
     * 设置蓝色
     */
    fun setBlueColor() {
        tv_sure?.setBackgroundResource(R.drawable.sel_blue_buttom_right)
        tv_cancel?.setTextColor(Color.parseColor("#ffffff"))
        tv_title?.setTextColor(Color.parseColor("#00b0ff"))
        tv_cancel?.setBackgroundResource(R.drawable.sel_gray_buttom_left)
    }

    /**
     * 设置提示
     */
    fun setContent(content: String) {
        tv_hint_content?.text = content
    }

    /**
     * 设置取消按钮的文案
     */
    fun setCancelText(text: String) {
        tv_cancel?.text = text
    }

    /**
     * 设置确定按钮的文案
     */
    fun setSureText(text: String) {
        tv_sure?.text = text
    }

    /**
     * 是否显示取消按钮
     */
    fun setShowCancel(isShow: Boolean) {
        // GONE is used instead of INVISIBLE, so the hidden button takes no space in the layout.
        tv_cancel?.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
