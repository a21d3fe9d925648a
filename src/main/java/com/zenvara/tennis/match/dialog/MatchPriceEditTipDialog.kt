/*
 * A non-cancelable dialog for editing a price, with the field prefilled from price and the title
 * and both button labels supplied by the caller. Each button hides the keyboard, dismisses, and
 * then calls KotListener.onClickBack. Commit sends "1" with the edited text, and cancel sends "0"
 * with an empty string, so the listener tells the two apart by the first argument. The text is not
 * checked, so an empty or non-numeric value reaches the listener unchanged.
 */
package com.zenvara.tennis.match.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.SystemUtils

class MatchPriceEditTipDialog(context: Context,
                              val title: String,
                              val price: String,
                              val commit: String,
                              val cancel: String,
                              val listener: KotListener) : Dialog(context, R.style.confirm_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(context, R.layout.dialog_match_price_edit, null))
        var window = window
        if (window != null) {
            var lp = window.attributes
            // Three quarters of the screen width in integer pixels, for example 720 px becomes 540
            // px.
            lp.width = ScreenUtils.getScreenWidth() * 3 / 4
            window.attributes = lp
        }
        findViewById<TextView>(R.id.dialog_title).text = title
        findViewById<TextView>(R.id.dialog_commit).text = commit
        findViewById<TextView>(R.id.dialog_btn_cancel).text = cancel
        findViewById<EditText>(R.id.et_editPrice).setText(price)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.dialog_commit).setOnClickListener {
            // The keyboard is hidden through the EditText's window token before dismiss, while the
            // view is still attached.
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_editPrice).windowToken, 0) //隐藏键盘
            dismiss()
            // The edit text is read after dismiss, which works because the view objects remain
            // reachable through findViewById.
            listener.onClickBack("1", findViewById<EditText>(R.id.et_editPrice).text.toString())
        }

        findViewById<TextView>(R.id.dialog_btn_cancel).setOnClickListener {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_editPrice).windowToken, 0) //隐藏键盘
            dismiss()
            listener.onClickBack("0", "")
        }
        // The keyboard is requested for the price field at the end of onCreate, once its content
        // is set.
        SystemUtils.showSoftInputFromWindow(findViewById<EditText>(R.id.et_editPrice))

    }


}
