/*
 * Presents a bottom-aligned dialog with two rows and reports which row was tapped to a
 * KotListener. Construction runs initView, which inflates the layout, attaches the handlers and
 * sizes the window to full width at the bottom. The rl_fullTime row sends "1" and the rl_partTime
 * row sends "2", each with an empty second argument, then the dialog closes.
 */
package com.zenvara.tennis.recruit.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener
import com.syvolio.man.dialog.MBaseDialog

class JobTypeChooseDialog(context: Activity, val listener: KotListener) : MBaseDialog(context) {

    override fun initView() {
        super.initView()
        val contentView: View = LayoutInflater.from(mContext).inflate(R.layout.dialog_job_choose, null)
        setContentView(contentView)
        // Must follow setContentView, because findViewById finds nothing before the content is
        // set.
        initViewListener()
        val dialogWindow: Window? = window
        if (dialogWindow != null) {
            val lp: WindowManager.LayoutParams = dialogWindow.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialogWindow.attributes = lp
            lp.width = mContext.getResources().getDisplayMetrics().widthPixels
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation)
        }
    }


    private fun initViewListener() {
        findViewById<RelativeLayout>(R.id.rl_fullTime).setOnClickListener {
            // The second argument is always empty here, so listeners can rely only on the code.
            listener.onClickBack("1","")
            this.dismiss()
        }

        findViewById<RelativeLayout>(R.id.rl_partTime).setOnClickListener {
            listener.onClickBack("2","")
            this.dismiss()
        }
    }


    /**
     * Runs initView at construction, so the view and handlers are ready before the dialog is
     * shown.
     */
    init {
        initView()
    }
}
