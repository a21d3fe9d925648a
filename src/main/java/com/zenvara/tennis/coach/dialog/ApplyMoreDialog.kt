/*
 * Shows a bottom-docked menu with share, call and cancel choices, and forwards the picked action
 * to a ClickListenerInterface. Call setClicklistener before either action row can be tapped, since
 * both handlers use the stored listener with !!.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.zenvara.tennis.R

class ApplyMoreDialog(
        val mContext: Context
   ) : Dialog(mContext, R.style.More_buttom_dialog) {

    private var clickListenerInterface: ClickListenerInterface? = null

    interface ClickListenerInterface {

        fun doShare()
        fun doPhone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = View.inflate(mContext, R.layout.dialog_apply_more, null)
        setContentView(inflate)
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        window!!.attributes.windowAnimations = R.style.AnimationPreview
        inflate.findViewById<TextView>(R.id.tv_cancle).setOnClickListener { dismiss() }
        inflate.findViewById<TextView>(R.id.tv_share).setOnClickListener {
            // The callback runs before dismiss, so the host reacts while the dialog is still
            // showing; each of the three rows closes it.
            clickListenerInterface!!.doShare()
            dismiss()
        }
        inflate.findViewById<TextView>(R.id.tv_call).setOnClickListener {
            clickListenerInterface!!.doPhone()
            dismiss()
        }
    }

    /**
     * Replaces any listener stored earlier, so only the latest one receives doShare and doPhone.
     */
    fun setClicklistener(clickListenere: ClickListenerInterface) {
        this.clickListenerInterface = clickListenere
    }
}
