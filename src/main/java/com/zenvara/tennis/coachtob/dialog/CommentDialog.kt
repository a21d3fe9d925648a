/*
 * Shows a bottom-anchored dialog with one comment field and a send button, and reports the typed
 * text to the given KotListener. The second argument of onClickBack tells the two paths apart:
 * "send" when the send button is tapped with non-empty text, and an empty string whenever the
 * dialog is dismissed. Sending does not dismiss the dialog, so a caller can get a "send" callback
 * and later a dismiss callback carrying the same text.
 */
package com.zenvara.tennis.coachtob.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.coachtob.adapter.DialogItemViewAdapter
import com.orhanobut.logger.Logger

class CommentDialog(val mContext: Context, val listener: KotListener) : Dialog(mContext, R.style.Bottom_dialog_dim) {
    val mAdapter: DialogItemViewAdapter by lazy {
        DialogItemViewAdapter(mutableListOf())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(mContext, R.layout.dialog_comment, null))
        // Pins the window to the bottom edge, stretches it to full width and lets its height
        // follow the content.
        window!!.setGravity(Gravity.BOTTOM)
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes
        window!!.attributes.windowAnimations = R.style.AnimationPreview

        initView()
    }

    private fun initView() {
        // Fires on every dismissal, including one that follows a send, so the listener gets the
        // current text here too.
        setOnDismissListener {
            listener.onClickBack(findViewById<EditText>(R.id.et_comment).text.toString(), "")
        }
        findViewById<TextView>(R.id.iv_send).setOnClickListener {
            // The keyboard is hidden before the empty check, so it closes even when the input is
            // rejected.
            hideKeyBoard()
            // Only a zero-length field is rejected; text made only of spaces passes through.
            if (findViewById<EditText>(R.id.et_comment).text.isEmpty()) {
                ToastUtils.showShort("请输入内容")
                return@setOnClickListener
            }
            listener.onClickBack(findViewById<EditText>(R.id.et_comment).text.toString(), "send")
        }

    }

    /**
     * setText, setHint and showKeyBoard look the field up in the inflated layout, so they need
     * onCreate to have run, which happens on the first show().
     */
    fun setText(s: String) {
        findViewById<EditText>(R.id.et_comment).setText(s)
    }

    fun setHint(s: String) {
        findViewById<EditText>(R.id.et_comment).hint = s
    }

    fun showKeyBoard() {
        Logger.e("showSoftInputFromWindow")
        SystemUtils.showSoftInputFromWindow(findViewById<EditText>(R.id.et_comment))

    }

    fun hideKeyBoard() {
        Logger.e("hideSoftInputFromWindow")
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_comment).windowToken, 0)
    }
}
