/*
 * Builds a small fixed-text dialog in code: a white vertical panel holding a centered heading, one
 * line of charging text, and a centered text that dismisses the dialog when tapped. The window is
 * then sized to 80% of the screen width.
 */
package com.zenvara.tennis.coach.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvara.tennis.R

/**
 * The detail behind CommentMsgInfoDialog's link: how the platform charges for a student, with one
 * button that closes it.
 */
class CommentMsgInfoDetailDialog(context: Context) : Dialog(context, R.style.confirm_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        // 20 dp in pixels: at density 3 this is 60 px, and the halves used for the bottom padding
        // and the text gaps are 30 px.
        val pad = (20 * density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(0xFFFFFFFF.toInt())
        root.setPadding(pad, pad, pad, pad / 2)
        val tvTitle = TextView(context)
        tvTitle.text = "收费说明"
        tvTitle.gravity = Gravity.CENTER
        tvTitle.textSize = 16f
        tvTitle.setTextColor(0xFF333333.toInt())
        root.addView(tvTitle)
        val tvInfo = TextView(context)
        tvInfo.text = "· 只收1次，自动扣。后续，该学员在本场馆的任意交易，平台不再扣费"
        tvInfo.textSize = 14f
        tvInfo.setTextColor(0xFF666666.toInt())
        tvInfo.setPadding(0, pad / 2, 0, 0)
        root.addView(tvInfo)
        val tvOk = TextView(context)
        tvOk.text = "知道了"
        tvOk.gravity = Gravity.CENTER
        tvOk.textSize = 16f
        tvOk.setTextColor(0xFF2E7D32.toInt())
        tvOk.setPadding(0, pad, 0, pad / 2)
        tvOk.setOnClickListener { dismiss() }
        root.addView(tvOk)
        setContentView(root)
        // The window is sized after setContentView; if there is no window, the default width
        // stays.
        window?.let { w ->
            val lp = w.attributes
            // On a 1080 px wide screen the dialog is 864 px wide; the height is left as it was.
            lp.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
            w.attributes = lp
        }
    }
}
