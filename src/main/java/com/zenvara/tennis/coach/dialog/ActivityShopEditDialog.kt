/*
 * Shows a bottom-docked, full-width menu with shop, activity and cancel choices, and reports the
 * choice through a ClickListenerInterface. Call setClicklistener before the shop or activity row
 * can be tapped, because onCreate's click handlers use the stored listener with !! and then
 * dismiss the dialog.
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

class ActivityShopEditDialog(val mContext: Context) :
             Dialog(mContext, R.style.More_buttom_dialog) {

    private var clickListenerInterface: ClickListenerInterface? = null

    interface ClickListenerInterface {

        fun doShop()

        fun doActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = View.inflate(mContext, R.layout.dialog_venue_activity_shop, null)
        setContentView(inflate)
        // Docks the window at the bottom, stretches it to full width and sizes its height to the
        // content; the edited params take effect once they are assigned back to window.attributes.
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        window!!.attributes.windowAnimations = R.style.AnimationPreview
        inflate.findViewById<TextView>(R.id.tv_cancle).setOnClickListener { dismiss() }
        inflate.findViewById<TextView>(R.id.tv_shop).setOnClickListener {
            clickListenerInterface!!.doShop()
            dismiss()
        }
        inflate.findViewById<TextView>(R.id.tv_activity).setOnClickListener {
            clickListenerInterface!!.doActivity()
            dismiss()
        }
    }

    fun setClicklistener(clickListenere: ClickListenerInterface) {
        this.clickListenerInterface = clickListenere
    }
}
