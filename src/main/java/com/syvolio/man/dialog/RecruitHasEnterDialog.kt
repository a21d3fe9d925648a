/*
 * Shows a notice dialog at 80% of the screen width, with height wrapping its content, and a single
 * button that closes it. Touching outside or pressing back also dismisses it.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.zenvara.tennis.R

/**
 * @describe 招募赛 您已报名弹窗提示
 */
class RecruitHasEnterDialog(context: Activity) : MBaseDialog(context) {

    init {
        initView()
    }

    override fun initView() {
        super.initView()
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_recruit_has_enter, null)
        setContentView(view)
        // The content view set above must exist before findViewById. Sizing the window does not
        // depend on the listener.
        initViewListener()
        val window = window
        if (window != null) {
            val lp = window.attributes
            // For example, a 1080 px wide screen gives an 864 px wide dialog.
            lp.width = (mContext.resources.displayMetrics.widthPixels*0.8).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
        this.setCanceledOnTouchOutside(true)
        this.setCancelable(true)

    }


    private fun initViewListener() {
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            dismiss()
        }
    }
}
