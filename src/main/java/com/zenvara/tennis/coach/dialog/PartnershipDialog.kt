/*
 * Shows a centered notice that cannot be cancelled, reusing the match-info layout with its title,
 * button text and messages replaced to point the user to a contact for unlocking the children's
 * features. Both exits report through KotListener.onClickBack. The argument that carries "1" tells
 * the caller which exit was used: the first argument for the close icon, the second for the
 * confirm button.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.listener.KotListener

class PartnershipDialog(context: Context, val listener: KotListener) : Dialog(context, R.style.confirm_dialog) {
    var isJuvenile = false

    constructor(context: Context, listener: KotListener, isJuvenile: Boolean) : this(context, listener) {
        this.isJuvenile = isJuvenile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(context, R.layout.dialog_match_setinfo, null))
        window!!.setGravity(Gravity.CENTER)
        val params = window!!.attributes

        //以下这两句是为了保证按钮可以水平满屏
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = params

        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(context, R.color.color_children_bg))
        findViewById<TextView>(R.id.tvTitle).setText(context.getString(R.string.msgTitle))
        findViewById<Button>(R.id.btCommit).setBackgroundResource(R.drawable.btn_submit_all_green)
        findViewById<Button>(R.id.btCommit).setText("知道了")
        findViewById<TextView>(R.id.tvSub).setText("请联系小林同学，开通少儿功能")
        findViewById<TextView>(R.id.tvMsg).setText("13000000000")
        val layoutParams = findViewById<LinearLayout>(R.id.llCenterBg).layoutParams
        // Sizes the card as 560/720 of the application width, so a width of 1080 pixels gives 840.
        layoutParams.width = TennisApplication.width * 560 / 720
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With both flags off, back presses and outside touches do nothing. The dialog closes only
        // through its two buttons, and each of them reports to the listener first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<Button>(R.id.btCommit).setOnClickListener {
            listener.onClickBack("", "1")
            dismiss()
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            listener.onClickBack("1", "")
            dismiss()
        }
    }


}
