/*
 * A fixed notice on the shared setinfo layout telling the user that a teammate must complete their
 * entry details. It has no listener, so both buttons only dismiss. onCreate sizes the window and
 * card and sets fixed texts. In the juvenile case it then recolours the title and button and
 * rewrites the subtitle and message.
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

class MatchTeamSetInforDialog : Dialog {


    var isJuvenile: Boolean = false;


    constructor(context: Context) : super(context, R.style.confirm_dialog)

    constructor(ontext: Context, isJuvenile: Boolean) : super(ontext, R.style.confirm_dialog) {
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
        val layoutParams = findViewById<LinearLayout>(R.id.llCenterBg).layoutParams
        // Card width is screen width * 560 / 720; for example, 1440 pixels gives 1120.
        layoutParams.width = TennisApplication.width * 560 / 720
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // The default texts are set first and the juvenile block overwrites tvSub and tvMsg
        // afterwards. If the juvenile block moved above these lines, its texts would be replaced
        // by the adult ones.
        findViewById<TextView>(R.id.tvTitle).text = "完善参赛信息"
        findViewById<TextView>(R.id.tvSub).text = "请您的队友到【我的比赛】中"
        findViewById<TextView>(R.id.tvMsg).text = "完善参赛信息"

        findViewById<Button>(R.id.btCommit).text = "知道了"
        if (isJuvenile) {
            findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(context, R.color.color_children_bg))
            findViewById<Button>(R.id.btCommit).setBackgroundResource(R.drawable.btn_submit_all_green)
            findViewById<TextView>(R.id.tvSub).text = "请您的队友到【我的少儿网球】中"
            findViewById<TextView>(R.id.tvMsg).text = "完善少儿信息"

        }

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Nothing is reported back from either button, so a caller that needs to react must watch
        // for the dialog's dismissal itself.
        findViewById<Button>(R.id.btCommit).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }
}
