/*
 * Shows a fixed full-screen information dialog built entirely from its layout, with no data passed
 * in and nothing returned.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R

class VenueDengguangfeiDialog(val mContext: Context) : Dialog(mContext, R.style.confirm_dialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(mContext, R.layout.dialog_venue_dengguangfei, null))
        // Centred and matched to the parent in both directions, so the window covers the whole
        // screen and the layout positions its own content.
        window!!.setGravity(Gravity.CENTER)
        var params = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = params
        window!!.attributes.windowAnimations = R.style.ZoomAnimation
        ESViewUtil.scaleContentView(findViewById<RelativeLayout>(R.id.rlBg))
        // Back presses and outside touches cannot close the dialog, so the ivClose tap below is
        // the user's only way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }

}
