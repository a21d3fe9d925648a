/*
 * Edits one text value for a caller. Settings arrive as Bundle extras, and the trimmed text goes
 * back as a RESULT_OK extra when the title bar's right-hand save text is tapped.
 */
package com.syvolio.man.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvara.tennis.R
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.ui.MBaseActivity
import kotlinx.android.synthetic.main.activity_in_put.*

/**
 * 文本输入页：标题、提示与原文由调用方给出（title、hintText、inputText、typeViewText；
 * isDescription 为多行长文本，isBlue 为蓝色保存按钮）；保存后以 "inputText" 返回输入内容
 */
class InPutActivity : MBaseActivity<BasePresenter<BaseView>>() {

    override fun getPageLayoutID(): Int = R.layout.activity_in_put

    override fun initView() {
        super.initView()
        // With no extras, every text falls back to an empty string and both flags fall back to
        // false.
        val extras = getBundle()
        title_view.setTitle(extras?.getString("title") ?: "")
        title_view.setRightText(getString(R.string.save))
        if (extras?.getBoolean("isBlue", false) == true) {
            // Reaches into TitleView's own layout for its right-hand text, by the id
            // tv_title_right.
            title_view.findViewById<TextView>(R.id.tv_title_right).setTextColor(ContextCompat.getColor(this, R.color.blue2))
        }
        et_input.hint = extras?.getString("hintText") ?: ""
        et_input.setText(extras?.getString("inputText") ?: "")
        // Places the cursor after the given text; for "hello" that is position 5.
        et_input.setSelection(et_input.text.length)
        if (extras?.getBoolean("isDescription", false) == true) {
            // The multi-line flag lets Enter insert newlines, and top-start gravity with a
            // six-line minimum turns the field into a text area.
            et_input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            et_input.gravity = Gravity.TOP or Gravity.START
            et_input.minLines = 6
        } else {
            et_input.setSingleLine(true)
        }
        tv_type_view_text.text = extras?.getString("typeViewText") ?: ""
    }

    override fun initViewListener() {
        super.initViewListener()
        // Only this path sets a result; leaving with back returns RESULT_CANCELED with no data.
        title_view.setRightTextClickListener {
            val data = Intent()
            // For example, "  club  " comes back as "club", and an empty field returns an empty
            // string rather than null.
            data.putExtra("inputText", et_input.text.toString().trim())
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
