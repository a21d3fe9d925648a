/*
 * Shows a centered, full-width confirmation dialog that the back key and outside touches cannot
 * close, so the user must press one of its two buttons. The commit button reports back through the
 * listener and then closes the dialog. The cancel button only closes it.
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
import com.zenvara.tennis.coach.listener.KotListener

class GpsDialog(val mContext: Context, val listener: KotListener) : Dialog(mContext, R.style.confirm_dialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(mContext, R.layout.dialog_opengps, null)
        setContentView(view)
        window!!.setGravity(Gravity.CENTER)

        // The attributes are changed and then assigned back to the window, which applies the new
        // full width and content-sized height.
        var params: WindowManager.LayoutParams = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Cancel only closes the dialog and does not call the listener, so the caller hears
        // nothing on this path.
        findViewById<TextView>(R.id.btCancle).setOnClickListener { dismiss() }

        findViewById<TextView>(R.id.btCommit).setOnClickListener {
            if (listener != null) {
                // The commit path passes "1" for both arguments, and the dialog closes only after
                // the callback returns.
                listener.onClickBack("1", "1")
            }
            dismiss()

        }
    }
}
