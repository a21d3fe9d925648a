/*
 * Shows a dialog at 70% of the screen width with two actions. One button only closes it. The other
 * opens the phone dialer with a fixed number filled in and then closes. Both close the dialog, and
 * touching outside or pressing back also cancels it.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.TextView
import com.zenvara.tennis.R

class OperationLearningConsultationDialog(context: Activity) : MBaseDialog(context) {

    var activity: Activity = context

    init {
        initView()
    }

    override fun initView() {
        super.initView()
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_operation_learning_consultation, null)
        setContentView(view)
        val window = window
        if (window != null) {
            val lp = window.attributes
            lp.width = (mContext.resources.displayMetrics.widthPixels * 0.7).toInt()
            window.attributes = lp
        }
        this.setCanceledOnTouchOutside(true)
        this.setCancelable(true)

        initViewListener()
    }


    fun initViewListener() {
        // The code behind this button only dismisses the dialog.
        findViewById<TextView>(R.id.tv_to_vip_introduction).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_consultation_now).setOnClickListener {
            // ACTION_DIAL opens the dialer with the number ready but does not place the call, so
            // no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL)
            val data: Uri = Uri.parse("tel:" + "5550100")
            intent.data = data
            mContext.startActivity(intent)
            dismiss()
        }
    }
}
