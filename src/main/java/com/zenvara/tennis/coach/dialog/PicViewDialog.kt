/*
 * Shows a full-width sheet pinned to the bottom of the screen with photo, QR-code and cancel
 * buttons. Photo and QR-code taps go to a caller-supplied ClickListenerInterface, and every button
 * then closes the dialog. The caller registers the listener with setClicklistener before the sheet
 * is shown. onCreate inflates the layout, sizes the window and wires the buttons.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.zenvara.tennis.R

class PicViewDialog(val mContext: Context) : Dialog(mContext, R.style.More_buttom_dialog) {

    private var clickListenerInterface: ClickListenerInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var view = View.inflate(mContext, R.layout.dialog_pic_more, null)
        setContentView(view)
        // Anchoring to the bottom with MATCH_PARENT width and WRAP_CONTENT height makes the dialog
        // a sheet sized by its content.
        var window: Window? = getWindow()
        window!!.setGravity(Gravity.BOTTOM)
        var lp: WindowManager.LayoutParams? = window.getAttributes()
        lp!!.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setAttributes(lp)
        window.attributes.windowAnimations = R.style.AnimationPreview
        view.findViewById<TextView>(R.id.tv_cancle).setOnClickListener { dismiss() }
        // The listener is dereferenced with !!, so setClicklistener must have been called before
        // this button is tapped. dismiss runs only after the callback returns.
        view.findViewById<TextView>(R.id.tv_photo).setOnClickListener {
            this.clickListenerInterface!!.doPhoto()
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_QrCode).setOnClickListener {
            this.clickListenerInterface!!.doQrCode()
            dismiss()
        }
    }

    interface ClickListenerInterface {
        fun doQrCode(): Unit

        fun doPhoto(): Unit
    }

    /**
     * Holds a single listener, and a later call replaces the earlier one.
     */
    fun setClicklistener(clickListenere: ClickListenerInterface) {
        this.clickListenerInterface = clickListenere;
    }
}
