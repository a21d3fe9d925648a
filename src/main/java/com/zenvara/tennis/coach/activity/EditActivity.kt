/*
 * A single-field text editor meant to be started for a result. The caller sets the title, hint,
 * starting text, optional message, input type and maximum length through extras. The "from" extra
 * picks green or blue styling. setData queues a handler message that opens the keyboard 300 ms
 * later. The back arrow, the system back key and save all go through back(), which hides the
 * keyboard and returns the current text under TEXT with RESULT_OK. Only saving under the ID-number
 * title validates first.
 */
package com.zenvara.tennis.coach.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.util.IdcardValidator
import com.zenvara.tennis.coach.util.SystemUtils

class EditActivity : BaseNewActivtiy() {
    /**
     * Handles message 1, which opens the soft keyboard for the edit field; other values are
     * ignored.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            msg?.let {
                if (it.what == 1) {
                    SystemUtils.showSoftInputFromWindow(findViewById(R.id.editText))
                }
            }
        }
    }
    override fun initLayout(): Int {
        return R.layout.activity_edit
    }

    override fun initParmas(parms: Bundle?) {
    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById(R.id.llBg))
    }

    override fun setData() {
        // Any other value, or a missing extra, gives the blue styling.
        if (intent.getStringExtra(FLAG_FROM) == "children") {
            val resourceColor = resources.getColor(R.color.color_children_bg)
            findViewById<LinearLayout>(R.id.llTop).setBackgroundColor(resourceColor)
            findViewById<TextView>(R.id.tvSave).setBackgroundResource(R.drawable.sel_bg_green_corners_all)
        } else {
            val resourceColor = resources.getColor(R.color.blue)
            findViewById<LinearLayout>(R.id.llTop).setBackgroundColor(resourceColor)
            findViewById<TextView>(R.id.tvSave).setBackgroundResource(R.drawable.sel_bg_blue_corners_all)
        }
        // mTitle decides, in the save listener, whether the ID-number check applies.
        mTitle = intent.getStringExtra(TITLE)
        title = mTitle
        // Without a HINT extra the placeholder falls back to "待完善".
        findViewById<EditText>(R.id.editText).setHint(intent.getStringExtra(HINT) ?: "待完善")
        findViewById<EditText>(R.id.editText).setText(intent.getStringExtra(TEXT))
        // The message row is shown only when a "msg" extra (the MSG key) is present, and hidden
        // otherwise.
        intent.getStringExtra("msg")?.let {
            findViewById<RelativeLayout>(R.id.rlMsg).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.tvMsg).setText(intent.getStringExtra("msg"))
        } ?: findViewById<RelativeLayout>(R.id.rlMsg).setVisibility(View.GONE)
        // "text" sets TYPE_CLASS_TEXT and unrecognised values set TYPE_NULL. Without the extra, the layout's input
        // type is kept.
        intent.getStringExtra("inputType")?.let {
            when (it) {
                "number" -> {
                    findViewById<EditText>(R.id.editText).inputType = InputType.TYPE_CLASS_NUMBER
                }
                "phone" -> {
                    findViewById<EditText>(R.id.editText).inputType = InputType.TYPE_CLASS_PHONE
                }
                "text" -> {
                    findViewById<EditText>(R.id.editText).inputType = InputType.TYPE_CLASS_TEXT
                }
                else -> {
                    findViewById<EditText>(R.id.editText).inputType = InputType.TYPE_NULL
                }
            }
        }
        intent.getIntExtra("maxLenght", -1)
        val max = intent.getIntExtra("max", -1)
        // -1 means no limit. With max = 18, LengthFilter stops input at 18 characters.
        if (max != -1) {
            findViewById<EditText>(R.id.editText).setFilters(arrayOf(InputFilter.LengthFilter(intent.getIntExtra("max", -1))))
        }
        // Message 1 opens the keyboard 300 ms after the screen has been filled in.
        handler.sendEmptyMessageDelayed(1, 300)

    }

    /**
     * Assigned in setData from the TITLE extra.
     */
    private lateinit var mTitle: String
    override fun getData() {
        findViewById<LinearLayout>(R.id.llBack).setOnClickListener {
            SystemUtils.closeHintbOne(this@EditActivity)
            back()
        }
        findViewById<TextView>(R.id.tvSave).setOnClickListener {
            // Only a title equal to the children_id string runs the ID-card check. An invalid
            // number shows a toast and keeps the screen open.
            if (mTitle == getString(R.string.children_id)) {
                if (IdcardValidator.checkIDCard(findViewById<EditText>(R.id.editText).text.toString())) {
                    back()
                } else {
                    Toast.makeText(this@EditActivity, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show()
                }
            } else {
                back()
            }
        }
    }

    /**
     * Overridden so the system back key also returns the text with RESULT_OK instead of the
     * default cancel.
     */
    override fun onBackPressed() {
        back()
    }

    private fun back() {
        SystemUtils.closeHintbOne(this@EditActivity)
        val intent = Intent()
        intent.putExtra(TEXT, findViewById<EditText>(R.id.editText).text.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Extra keys shared with callers; TEXT is also the key the edited text comes back under.
     */
    companion object {
        const val TEXT = "text"
        const val TITLE = "title"
        const val HINT = "hint"
        const val MSG = "msg"
        const val FLAG_FROM = "from"
    }
}
