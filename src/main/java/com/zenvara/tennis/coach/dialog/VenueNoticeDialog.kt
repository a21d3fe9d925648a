/*
 * Shows a venue notice as a full-screen dialog that the back key and outside taps cannot close.
 * The integer type picks the title, the notice text comes from the bean, and within this class
 * only the close icon dismisses it.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.VenueNoticeViewBean

/**
 * 场馆公示Dialog
 */
class VenueNoticeDialog(mContext: Context, data: VenueNoticeViewBean, type: Int) : Dialog(mContext, R.style.confirm_dialog) {
    /**
     * Constructor values are kept as fields so that onCreate can read them when the dialog is
     * first shown.
     */
    val mContext = mContext
    val data = data
    val type = type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(mContext, R.layout.dialog_venue_notice, null))
        window!!.setGravity(Gravity.CENTER)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = lp
        window!!.getAttributes().windowAnimations = R.style.ZoomAnimation //设置窗口弹出动画
        // findViewById only works after setContentView has inflated the layout, so this call and
        // every lookup below must stay after it.
        ESViewUtil.scaleContentView(findViewById<View>(R.id.rlBg) as ViewGroup)

        // Only types 1 and 2 set a title; any other value leaves whatever title text the layout
        // declares.
        if(type == 1){
            findViewById<TextView>(R.id.tvTitle).text = "公示"
        }else if(type == 2){
            findViewById<TextView>(R.id.tvTitle).text = "公告"
        }

        // The body is taken from data.venuesnoticevo.content and is not checked for emptiness
        // here.
        findViewById<TextView>(R.id.tvNotice).text = data.venuesnoticevo.content

        // With both cancel paths turned off, the ivClose listener below is this class's only way
        // to dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
    }

}
