/*
 * Bottom sheet with three actions: cancel, consult and share. Consult and share call the
 * ClickListenerInterface given to setClicklistener and then close the sheet. Cancel only closes
 * it.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvara.tennis.R

class DcBottomDialog(val mContext: Context) : Dialog(mContext, R.style.More_buttom_dialog) {
    /**
     * Must be set through setClicklistener before the consult or share button is tapped; if it is
     * still null, the !! throws.
     */
    private var clickListenerInterface: ClickListenerInterface? = null

    /**
     * Callbacks for the two action buttons; each runs before the dialog dismisses itself.
     */
    interface ClickListenerInterface {
        fun doZiXun()

        fun doShare()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = View.inflate(mContext, R.layout.dialog_dc_bottom, null)
        setContentView(view)//设置弹窗内容布局

        window!!.setGravity(Gravity.BOTTOM)
        window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Writes the edited width and height back so the window applies them.
        window!!.attributes = window!!.attributes
        window!!.attributes.windowAnimations = R.style.AnimationPreview

        // Cancel needs no listener, so it works even if none was set.
        view.findViewById<TextView>(R.id.tv_cancle).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.tv_zx).setOnClickListener {
            clickListenerInterface!!.doZiXun()
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_dialogShare).setOnClickListener {
            clickListenerInterface!!.doShare()
            dismiss()
        }
    }

    fun setClicklistener(clickListenere: ClickListenerInterface) {
        this.clickListenerInterface = clickListenere
    }
}
