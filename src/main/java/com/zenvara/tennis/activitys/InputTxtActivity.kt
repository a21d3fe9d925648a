/*
 * Edits one piece of text taken from the intent extras and returns it to the caller. initListener
 * reads etContent, and showCount reads tvCount; both are lateinit and are set in initView, so
 * initView must run before either of them.
 */
package com.zenvara.tennis.activitys

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.zenvara.tennis.R
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel

/**
 * 输入一段文字：extras "title" 标题，"hint" 提示，"inputText" 原有文字，"max" 最多字数，
 * "type" 1 为多行描述、0 为单行名称，"desc" 为输入框下的说明；保存时以 RESULT_OK 把文字放在
 * "inputText" 中返回
 */
class InputTxtActivity : BaseActivity<NoViewModel>() {

    private lateinit var etContent: EditText
    private lateinit var tvCount: TextView
    /**
     * 0, which is also the value when the extra is missing, means no length limit and a hidden
     * counter.
     */
    private var max = 0

    override fun layoutId(): Int {
        return R.layout.activity_input_txt
    }

    override fun initView(savedInstanceState: Bundle?) {
        etContent = findViewById(R.id.et_content)
        tvCount = findViewById(R.id.tv_count)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title") ?: ""
        val desc = intent.getStringExtra("desc")
        val tvDesc = findViewById<TextView>(R.id.tv_desc)
        tvDesc.text = desc ?: ""
        // isNullOrEmpty hides the line for both a missing and an empty "desc".
        tvDesc.visibility = if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE

        max = intent.getIntExtra("max", 0)
        if (max > 0) {
            // This replaces the filter list with just the length filter. setText also runs through
            // filters, so with max 20 an incoming 25-character text is cut to 20.
            etContent.filters = arrayOf(InputFilter.LengthFilter(max))
        }
        // Any value other than 1, including a missing extra, gives a single-line field.
        if (intent.getIntExtra("type", 0) == 1) {
            etContent.isSingleLine = false
            etContent.minLines = 6
            etContent.gravity = Gravity.TOP or Gravity.START
        } else {
            etContent.isSingleLine = true
        }
        etContent.hint = intent.getStringExtra("hint") ?: ""
        etContent.setText(intent.getStringExtra("inputText") ?: "")
        etContent.setSelection(etContent.text.length)
        // Called directly because the TextWatcher that keeps the counter current is only added in
        // initListener.
        showCount()
    }

    override fun initListener() {
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no text.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            val intent = Intent()
            intent.putExtra("inputText", etContent.text.toString())
            setResult(RESULT_OK, intent)
            finish()
        }
        etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                showCount()
            }
        })
    }

    override fun initData() {
    }

    private fun showCount() {
        // Counts chars, the same unit LengthFilter uses; for example "abc" with max 10 shows
        // "3/10".
        tvCount.text = if (max > 0) "${etContent.text.length}/$max" else ""
        tvCount.visibility = if (max > 0) View.VISIBLE else View.GONE
    }
}
