/*
 * Bottom sheet that shows the given phone number; tapping the number hands it to
 * ESAppUtil.callPhone and closes the sheet, while the cancel view only closes it.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.zenvara.eshow.util.ESAppUtil
import com.zenvara.tennis.R

/** 拨号弹出框
 * */
class CallPhoneDialog(val mContext: Context, val phone: String) : Dialog(mContext, R.style.More_buttom_dialog) {

    var tvPhone: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val view_layout = View.inflate(mContext, R.layout.dialog_call_phone, null)

        setContentView(view_layout)

        window!!.setGravity(Gravity.BOTTOM)

        // The window is stretched to full width and its height follows the content, so the sheet
        // spans the bottom of the screen.
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setAttributes(lp)
        window!!.attributes.windowAnimations = R.style.AnimationPreview

        (view_layout.findViewById<View>(R.id.tv_phone) as TextView).text = phone
        (view_layout.findViewById<View>(R.id.tv_phone) as TextView).setOnClickListener { v ->
            ESAppUtil.callPhone(context, phone)
            // The sheet is dismissed right after the call request so it does not stay on screen on
            // return.
            dismiss()
        }
        view_layout.findViewById<View>(R.id.tv_cancle).setOnClickListener { v -> dismiss() }

    }
}
