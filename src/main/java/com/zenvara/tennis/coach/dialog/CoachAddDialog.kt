/*
 * Full-screen dialog that shows one of two images chosen by type and closes on any tap. The image
 * is sized to the screen width with a fixed aspect ratio before the layout is scaled.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication

/**
 * @fun 按类型显示图片的全屏弹窗
 */
class CoachAddDialog(context: Context, val type: Int) : Dialog(context, R.style.BootPage_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(context, R.layout.dialog_coach_add, null))//设置弹窗内容布局

        window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes = window!!.attributes

        // Types other than 1 or 2 leave whatever image the layout already sets.
        when (type) {
            1 -> {
                findViewById<ImageView>(R.id.ivImg).setImageResource(R.drawable.bg_coach_add_user)
            }
            2 -> {
                findViewById<ImageView>(R.id.ivImg).setImageResource(R.drawable.bg_coach_add_job)
            }
        }

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // 适应比例
        val layoutParams = findViewById<ImageView>(R.id.ivImg).layoutParams
        layoutParams.width = TennisApplication.width
        // Height keeps a 1125:1680 ratio with integer division; for example a width of 1080 gives
        // 1080 * 1680 / 1125 = 1612.
        layoutParams.height = TennisApplication.width * 1680 / 1125
        findViewById<ImageView>(R.id.ivImg).layoutParams = layoutParams
        // Runs after the image size is set, so the scaling sees the final size.
        ESViewUtil.scaleContentView(findViewById<RelativeLayout>(R.id.rlBg))

        // The background fills the window, so a tap anywhere closes the dialog, as a tap outside
        // it would.
        findViewById<RelativeLayout>(R.id.rlBg).setOnClickListener {
            dismiss()
        }
    }
}
