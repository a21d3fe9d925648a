/*
 * Bottom sheet dialog with three choices and a cancel button. Its view is built in onCreate, so it
 * exists only once the dialog is first shown. Each choice calls the matching method on the
 * registered ClickListenerInterface and then dismisses the dialog.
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

class SixBeiMeiEditDialog(val mContext: Context) : Dialog(mContext, R.style.More_buttom_dialog) {
    /**
     * Set through setClicklistener before any choice is tapped; the click handlers dereference it
     * with !!, so a tap without a listener throws NullPointerException.
     */
    private var clickListenerInterface: ClickListenerInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = View.inflate(mContext, R.layout.dialog_venue_sixbeimei, null)
        setContentView(view)
        // Anchors the dialog to the bottom and stretches it to full width, with its height
        // wrapping the content.
        window!!.setGravity(Gravity.BOTTOM)
        val lp: WindowManager.LayoutParams = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        window!!.attributes.windowAnimations = R.style.AnimationPreview
        // Cancel only dismisses the dialog and calls no listener method.
        view.findViewById<TextView>(R.id.tv_cancle).setOnClickListener { dismiss() }
        // The listener runs before dismiss, so the dialog is still showing while the callback
        // executes.
        view.findViewById<TextView>(R.id.tv_six).setOnClickListener { clickListenerInterface!!.doSix();dismiss() }
        view.findViewById<TextView>(R.id.tv_beimei).setOnClickListener { clickListenerInterface!!.doBeimei();dismiss() }
        view.findViewById<TextView>(R.id.tv_yueci).setOnClickListener { clickListenerInterface!!.doYueci();dismiss() }
    }

    fun setClicklistener(clickListenere: ClickListenerInterface) {
        clickListenerInterface = clickListenere
    }

    public interface ClickListenerInterface {
        fun doSix()
        fun doBeimei()
        fun doYueci()
    }
}
