/*
 * A modal dialog that asks for a phone number and passes it on only when it passes
 * RegexUtils.isMobileSimple. Commit sends the valid number to KotListener.onClickBack as the first
 * argument, with an empty string as the second. Invalid input shows a toast, clears the field and
 * keeps the dialog open. Only the close icon or a valid commit can dismiss it, and each path hides
 * the soft keyboard first.
 */
package com.zenvara.tennis.match.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener

/**
 * msg becomes the dialog title and hint becomes the input placeholder. Callers that omit hint get
 * the default phone prompt.
 */
class MatchEditDialog(context: Context, val msg: String, val listener: KotListener, private var hint: String = "请输入队友注册手机号") : Dialog(context, R.style.confirm_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(context, R.layout.dialog_match_edit, null))
        val window = window
        if (window != null) {
            val lp = window.attributes
            // Integer arithmetic gives three quarters of the screen width, so a 1080 px screen
            // gives 810 px.
            lp.width = ScreenUtils.getScreenWidth() * 3 / 4
            window.attributes = lp
        }

        findViewById<ImageView>(R.id.iv_dialogClose).setOnClickListener {
            KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.et_text))
            dismiss()
        }
        findViewById<TextView>(R.id.tv_dialogTitle).text = msg
        findViewById<EditText>(R.id.et_text).hint = hint
        // With both flags off, the back key and outside taps do nothing.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.dialog_commit).setOnClickListener {

            val phone = findViewById<EditText>(R.id.et_text).text.toString()
            // An empty field also fails this check, so it gets the same toast and clear.
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确的手机号")
                findViewById<EditText>(R.id.et_text).setText("")
                return@setOnClickListener
            }
            KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.et_text))
            // The field is read again here, and it still holds the text that passed the check
            // above.
            listener.onClickBack(findViewById<EditText>(R.id.et_text).text.toString(), "")
            dismiss()

        }
        // The keyboard request is posted with a 100 ms delay rather than made inside onCreate.
        findViewById<EditText>(R.id.et_text).postDelayed({
            KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.et_text))
        }, 100)
    }
}
