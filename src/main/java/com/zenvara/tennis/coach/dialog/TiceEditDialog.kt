/*
 * A bottom sheet with two actions and a cancel button. Tapping either action calls the matching
 * listener method and then closes the dialog. setClicklistener must be called before an action is
 * tapped, because both handlers dereference the listener with !!.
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

class TiceEditDialog: Dialog {

    /**
     * Stays null until setClicklistener is called, and nothing else assigns it.
     */
    private var clickListenerInterface: ClickListenerInterface? = null
    val mContext: Context
    constructor(mContext: Context) : super(mContext, R.style.More_buttom_dialog) {
        this.mContext = mContext
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = View.inflate(mContext, R.layout.dialog_venue_tice, null)
        setContentView(contentView)
        // The window sits at the bottom, spans the full width, and its height wraps the inflated
        // layout.
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
        window!!.attributes = lp
        window!!.attributes.windowAnimations =R.style.AnimationPreview
        contentView.findViewById<TextView>(R.id.tv_cancle).setOnClickListener {
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.tv_tice1).setOnClickListener {
            // The callback runs before dismiss, so the listener sees the dialog while it is still
            // showing.
            clickListenerInterface!!.doTice1()
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.tv_tice2).setOnClickListener {
            clickListenerInterface!!.doTice2()
            dismiss()
        }
    }
    fun setClicklistener(clickListenere: ClickListenerInterface) {
        clickListenerInterface = clickListenere
    }
    interface ClickListenerInterface {
        fun doTice1()
        fun doTice2()
    }
}
