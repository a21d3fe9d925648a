package com.zenvara.tennis.match.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener

/**
 * Tells the user how to share the match with friends. The listener is called with two empty
 * strings when the button is pressed.
 */
class MatchShareTipDialog(context: Context, val listener: KotListener) : Dialog(context, R.style.confirm_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(context, R.layout.dialog_match_tip, null))
        window?.let {
            val lp = it.attributes
            lp.width = ScreenUtils.getScreenWidth() * 3 / 4
            it.attributes = lp
        }
        findViewById<TextView>(R.id.dialog_title).text = "分享赛事"
        findViewById<TextView>(R.id.dialog_desc).text = "点击右上角的分享，把赛事发给好友一起报名"
        findViewById<TextView>(R.id.dialog_commit).text = "我知道了"
        findViewById<TextView>(R.id.dialog_commit).setOnClickListener {
            dismiss()
            listener.onClickBack("", "")
        }
    }
}
