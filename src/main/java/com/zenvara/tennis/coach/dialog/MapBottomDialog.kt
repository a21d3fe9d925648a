/*
 * Shows a full-width bottom dialog with three option rows and a cancel row. Each option row calls
 * its matching ClickListenerInterface callback and then dismisses, while cancel only dismisses.
 * setClicklistener must be called before an option is tapped, because the handlers dereference the
 * listener with !!.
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

/**
 * 底部弹出框
 */
class MapBottomDialog(val mContext: Context)
    : Dialog(mContext, R.style.More_buttom_dialog) {

    /**
     * Stays null until setClicklistener is called. An option tap before then throws.
     */
    private var clickListenerInterface: ClickListenerInterface? = null

    interface ClickListenerInterface {
        fun doBD()
        fun doGD()
        fun doTX()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(this.mContext, R.layout.dialog_map_bottom, null)
        setContentView(view)

        // BOTTOM gravity with MATCH_PARENT width and WRAP_CONTENT height pins the dialog to the
        // screen bottom at full width.
        val win = this.window!!
        win.setGravity(Gravity.BOTTOM)

        val lp = this.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.window!!.attributes = lp
        this.window!!.attributes.windowAnimations = R.style.AnimationPreview

        //取消
        (view.findViewById<TextView>(R.id.tv_cancle)).setOnClickListener { dismiss() }
        //腾讯地图
        (view.findViewById<TextView>(R.id.tv_dialogTX)).setOnClickListener {
            // The callback runs before dismiss, so it fires while the dialog is still showing.
            clickListenerInterface!!.doTX()
            dismiss()
        }
        //百度地图
        (view.findViewById<TextView>(R.id.tv_dialogBD)).setOnClickListener {
            clickListenerInterface!!.doBD()
            dismiss()
        }
        //高德地图
        (view.findViewById<TextView>(R.id.tv_dialogGD)).setOnClickListener {
            clickListenerInterface!!.doGD()
            dismiss()
        }
    }

    fun setClicklistener(clickListenere: ClickListenerInterface) {
        clickListenerInterface = clickListenere
    }
}
