/*
 * Shows a bottom sheet that is the full screen width and half its height. It displays a scrollable
 * introduction text and closes on the close icon, the back key or an outside tap.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.zenvara.tennis.R

class TeachingPlanIntroductionDialog : MBaseDialog {

    constructor(context: Activity) : super(context) {
        initView()
    }

    override fun initView() {
        super.initView()
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_teaching_plan_introduction, null)
        setContentView(view)
        val window = window
        if (window != null) {
            val lp = window.attributes
            lp.width = mContext.resources.displayMetrics.widthPixels //定义宽度
            // Integer division is used, so a 2401 px tall screen gives 1200 px.
            lp.height = mContext.resources.displayMetrics.heightPixels / 2 //定义高度
            window.attributes = lp
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        initViewListener()
    }

    fun initViewListener() {
        // Lets the text view scroll its own content when the text is longer than its height.
        findViewById<TextView>(R.id.tv_content).movementMethod = ScrollingMovementMethod.getInstance()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    fun setContent(data: String?) {
        // A null argument leaves the current text unchanged.
        if(data != null) {
            findViewById<TextView>(R.id.tv_content).text = data
        }
    }
}
