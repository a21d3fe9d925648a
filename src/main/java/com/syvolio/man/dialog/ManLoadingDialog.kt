/*
 * Shows a transparent loading dialog with no title that neither back nor outside taps can close,
 * so the caller must dismiss it.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import com.zenvara.tennis.R

class ManLoadingDialog(context: Activity) : MBaseDialog(context, R.style.myLoadingStyle) {
    var tvMsg:TextView? = null
    init {
        initView()
    }

    override fun initView() {
        super.initView()

        // Requested before setContentView, since Android requires window features to be set before
        // content is added.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_man_loading, null)
        setContentView(view)
        tvMsg = view.findViewById(R.id.tvMsg)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

    }

    public fun setMessage(msg:String?) {
    }

}
