/*
 * A single-button notice dialog showing a title, a body and a button label. Pressing the button
 * dismisses the dialog and then calls the listener with two empty strings. Back and outside taps
 * are disabled, so that button is the only way out.
 */
package com.zenvara.tennis.match.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener

class MatchTipDialog(context: Context,
                     val title: String,
                     val desc: String,
                     val button: String,
                     val listener: KotListener,
                     private var spannableString: SpannableString = SpannableString("")) : Dialog(context, R.style.confirm_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(context, R.layout.dialog_match_tip, null))
        var window = window
        if (window != null) {
            var lp = window.attributes
            lp.width = ScreenUtils.getScreenWidth() * 3 / 4
            window.attributes = lp
        }
        findViewById<TextView>(R.id.dialog_title).text = title
        // The styled text wins whenever it has any characters. The default empty SpannableString
        // falls through to the plain desc.
        if (spannableString.isNotEmpty()) {
            findViewById<TextView>(R.id.dialog_desc).text=spannableString
        } else {
            findViewById<TextView>(R.id.dialog_desc).text = desc
        }
            findViewById<TextView>(R.id.dialog_commit).text = button
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.dialog_commit).setOnClickListener {
            dismiss()
            listener.onClickBack("", "")
        }

    }


}
