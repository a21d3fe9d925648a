/*
 * Shows a full-width example image that the user can close by tapping the root layout, tapping
 * outside or pressing back. The layout is already inflated during construction, so a caller can
 * call setShowType straight away to choose which example image the ImageView displays.
 */
package com.syvolio.man.dao

import android.app.Activity
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvara.tennis.R
import com.syvolio.man.dialog.MBaseDialog

class ApplyForCoachExampleDialog(context: Activity) : MBaseDialog(context) {
    init {
        initView()
    }

    override fun initView() {
        super.initView()
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.dialog_apply_for_coach_camera_example, null)
        setContentView(view)
        val window = window
        if (null != window) {
            val lp = window.attributes
            lp.width = mContext.resources.displayMetrics.widthPixels
            window.attributes = lp
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        findViewById<ConstraintLayout>(R.id.parent).setOnClickListener {
            dismiss()
        }
    }

    /**
     *1: 添加教练
     * 2: 添加工作
     */
    fun setShowType(type:Int){
        // Only types 1 and 2 change the image. Any other value leaves the image the layout already
        // sets.
        when(type){
            1-> {
                findViewById<ImageView>(R.id.iv_example).setImageResource(R.mipmap.bg_coach_add_user)
            }
            2->{
                findViewById<ImageView>(R.id.iv_example).setImageResource(R.mipmap.bg_coach_add_job)
            }
        }
    }
}
