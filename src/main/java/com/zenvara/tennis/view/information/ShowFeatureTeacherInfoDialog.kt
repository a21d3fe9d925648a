/*
 * Bottom-sheet dialog that shows a teacher's real name, English name, email and introduction from
 * a FeatureBean. The constructor builds the layout right away, so setData can be called straight
 * after creating the dialog. The close icon, an outside tap or back dismisses it.
 */
package com.zenvara.tennis.view.information

import android.annotation.SuppressLint
import android.app.Activity
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.FeatureBean
import com.syvolio.man.dialog.MBaseDialog

@SuppressLint("InflateParams", "ValidFragment")
class ShowFeatureTeacherInfoDialog(context: Activity) : MBaseDialog(context){

    var payType = ""

    init {
        // Runs during construction so the views exist before setData looks them up.
        initView()
    }

    override fun initView() {
        super.initView()
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_show_feature_teacher_info, null)
        setContentView(view)
        // Called after setContentView, because the listeners look up views in the newly set
        // layout.
        initViewListener()
        val window = this.window
        // The window spans the full width, wraps its content's height, is pinned to the bottom and
        // uses the bottom-dialog animation.
        if (window != null) {
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
            params.width=mContext.getResources().getDisplayMetrics().widthPixels
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomDialog_Animation)
        }

        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    fun setData(features:FeatureBean){
        // Each call overwrites all four text fields with the bean's values.
        findViewById<TextView>(R.id.tv_name).setText(features.realname)
        findViewById<TextView>(R.id.tv_english_name).setText(features.englishName)
        findViewById<TextView>(R.id.tv_eml).setText(features.email)
        findViewById<TextView>(R.id.tv_info).setText(features.intro)

    }

    /**
     * 初始化监听
     */
    private fun initViewListener() {
        // Lets a long introduction scroll inside its TextView instead of stretching the dialog.
        findViewById<TextView>(R.id.tv_info).setMovementMethod(ScrollingMovementMethod.getInstance())
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }
}
