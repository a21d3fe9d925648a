/*
 * Shows a dialog narrower than the screen whose only button reports onPositive with an empty
 * string and then closes it; the Activity passed in is kept in the activity field.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import com.zenvara.tennis.R

class GetGiftSuccessDialog : MBaseDialog {

    var activity: Activity? = null

    constructor(context: Activity) : super(context) {
        activity = context
        initView()
    }


    override fun initView() {
        super.initView()
        val mView = LayoutInflater.from(mContext)
            .inflate(R.layout.dialog_get_gift_success, null)
        setContentView(mView)

        val window = window
        if (window != null) {
            val wLayoutParams = window.attributes
            // 80% of the display width, e.g. 1080 pixels gives 864.
            wLayoutParams.width = (mContext.resources.displayMetrics.widthPixels * 0.8).toInt()
            window.attributes = wLayoutParams
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        initViewListener()
    }

    open fun initViewListener() {
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // The callback runs before dismiss, so the dialog is still showing when it is called.
            clickCallback?.onPositive("")
            dismiss()
        }
    }
}
