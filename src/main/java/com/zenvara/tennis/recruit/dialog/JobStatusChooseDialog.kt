/*
 * Presents a bottom-aligned dialog with three choices and reports the tapped one to a KotListener.
 * The init block runs initView at construction. initView inflates the layout, wires the click
 * handlers, then stretches the window to full width and anchors it at the bottom with a slide
 * animation. Each choice sends a code, "1", "2" or "3", together with the text shown on that view,
 * then dismisses the dialog.
 */
package com.zenvara.tennis.recruit.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener
import com.syvolio.man.dialog.MBaseDialog

class JobStatusChooseDialog(context: Activity, val listener: KotListener) : MBaseDialog(context) {

    override fun initView() {
        super.initView()
        val contentView: View = LayoutInflater.from(mContext).inflate(R.layout.dialog_job_status_choose, null)
        setContentView(contentView)
        // Handlers are attached only after setContentView, because findViewById finds nothing
        // until the content is set.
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
        findViewById<TextView>(R.id.tv_type1).setOnClickListener {
            // The second argument is read from the view at tap time, so it follows whatever text
            // the layout shows.
            listener.onClickBack("1",findViewById<TextView>(R.id.tv_type1).text.toString())
            this.dismiss()
        }
        findViewById<TextView>(R.id.tv_type2).setOnClickListener {
            listener.onClickBack("2",findViewById<TextView>(R.id.tv_type2).text.toString())
            this.dismiss()
        }
        findViewById<TextView>(R.id.tv_type3).setOnClickListener {
            listener.onClickBack("3",findViewById<TextView>(R.id.tv_type3).text.toString())
            this.dismiss()
        }

    }


    /**
     * Builds the content and handlers during construction, so they exist before any show call.
     */
    init {
        initView()
    }
}
