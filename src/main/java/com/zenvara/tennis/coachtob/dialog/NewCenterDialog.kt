/*
 * Bottom sheet with a cancel option and three action options. Each action forwards to a
 * ClickListenerInterface method and then dismisses the dialog.
 */
package com.zenvara.tennis.coachtob.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvara.tennis.R

class NewCenterDialog(val mContext: Context) : Dialog(mContext, R.style.More_buttom_dialog) {
    private var clickListenerInterface: ClickListenerInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(mContext, R.layout.dialog_center, null)
        setContentView(view)
        // Anchors the full-width, content-height window to the bottom of the screen.
        this.window!!.setGravity(Gravity.BOTTOM)
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes
        window!!.attributes.windowAnimations = R.style.AnimationPreview

        view.findViewById<TextView>(R.id.tv_cancle).setOnClickListener { dismiss() }

        // setClicklistener must be called before any of these three views is tapped; with no
        // listener set, the !! throws.
        view.findViewById<TextView>(R.id.tv_jiaoyi).setOnClickListener {
            clickListenerInterface!!.doJiaoYi()
            dismiss()
        }

        view.findViewById<TextView>(R.id.tv_change).setOnClickListener {
            clickListenerInterface!!.doChange()
            dismiss()
        }

        view.findViewById<TextView>(R.id.tv_QrCode).setOnClickListener {
            clickListenerInterface!!.doQrCode()
            dismiss()
        }

    }

    /**
     * Holds one listener, so a later call replaces the earlier one.
     */
    fun setClicklistener(clickListenere: ClickListenerInterface) {
        this.clickListenerInterface = clickListenere
    }

    /**
     * One method per action view; each is called just before the dialog dismisses itself.
     */
    interface ClickListenerInterface {
        fun doJiaoYi();

        fun doChange();

        fun doQrCode();

    }

}
