/*
 * A fixed prompt, shown on the shared setinfo layout, that asks the user to complete their match
 * entry details and reports which button was pressed. onCreate inflates the layout and sizes the
 * window and card. In the juvenile case it also applies the green styling and a replacement
 * subtitle. Then it wires both buttons so that each notifies the listener and then dismisses.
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

class MatchSetInforDialog : Dialog {

    val listener: KotListener
    var isJuvenile: Boolean=false;

    constructor(context: Context, listener: KotListener) : super(context, R.style.confirm_dialog) {
        this.listener = listener
    }
    constructor(context: Context, listener: KotListener, isJuvenile: Boolean) : super(context, R.style.confirm_dialog) {
        this.listener = listener
        this.isJuvenile = isJuvenile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(View.inflate(context, R.layout.dialog_match_setinfo, null))

        window!!.setGravity(Gravity.CENTER)
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp

        ESViewUtil.scaleContentView(findViewById<View>(R.id.llBg) as LinearLayout)

        if (isJuvenile) {
            findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(context, R.color.color_children_bg))
            findViewById<Button>(R.id.btCommit).setBackgroundResource(R.drawable.btn_submit_all_green)
            // Only the subtitle is replaced, and only for the juvenile variant; the other texts
            // keep whatever the layout defines.
            findViewById<TextView>(R.id.tvSub).text="请完善少儿的参赛信息"
        }

        val layoutParams = findViewById<LinearLayout>(R.id.llCenterBg).layoutParams
        // Same sizing rule as the other match dialogs: on a 720-pixel-wide screen the card is 720
        // * 560 / 720 = 560 pixels.
        layoutParams.width = TennisApplication.width * 560 / 720
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With both flags off, only the two buttons can end the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Submit reports ("", "1") and close reports ("1", ""), so the caller tells them apart by
        // which argument holds "1".
        findViewById<Button>(R.id.btCommit).setOnClickListener {
            listener.onClickBack("", "1")
            dismiss()
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (listener != null) {
                listener!!.onClickBack("1", "")
            }
            dismiss()
        }
    }
}
