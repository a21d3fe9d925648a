/*
 * Full-screen editor for one remark. The caller passes a name, description, hint, starting text
 * and a character limit as extras. Every way out (title back, title right text, system back)
 * returns the current text as the "content" extra with RESULT_OK. A TextWatcher keeps a count/max
 * label in step with the edit box, while an InputFilter enforces the limit.
 */
package com.zenvara.tennis.view.information

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.zenvara.tennis.R
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity

class RemarkEditActivity :BaseActivity<HomeViewModel>(){
    var maxNum=0
    override fun layoutId(): Int {
        return R.layout.activity_remark_edit
    }


    override fun initData() {
        findViewById<TextView>(R.id.tv_name).setText(intent.getStringExtra("name"))
        findViewById<TextView>(R.id.tv_desc).setText(intent.getStringExtra("desc"))
        findViewById<EditText>(R.id.et_edit).setHint(intent.getStringExtra("hit"))
        findViewById<EditText>(R.id.et_edit).setText(intent.getStringExtra("content"))
        // The label joins the prefix, the current length and the maxNum extra. With 12 characters
        // and maxNum 200 it reads 字数12/200. A missing extra shows as 0.
        findViewById<TextView>(R.id.tv_txtNum).setText("字数"+findViewById<EditText>(R.id.et_edit).text.toString().length+"/"+intent.getIntExtra("maxNum",0))
        // A limit of 0 or below, including a missing extra, leaves the field without a length
        // limit.
        setMaxLength(intent.getIntExtra("maxNum",0))

    }

    override fun initListener() {

        findViewById<EditText>(R.id.et_edit).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Recomputes the same label after each change, so typed, pasted and deleted text
                // all update it.
                findViewById<TextView>(R.id.tv_txtNum).setText("字数"+findViewById<EditText>(R.id.et_edit).text.toString().length+"/"+intent.getIntExtra("maxNum",0))
            }

        })
        findViewById<TitleView>(R.id.title_view).setOnBackClickListener {
            val intent = Intent()
            intent.putExtra("content", findViewById<EditText>(R.id.et_edit).text.toString())
            setResult(RESULT_OK, intent)
            finish()
        }
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            val intent = Intent()
            intent.putExtra("content", findViewById<EditText>(R.id.et_edit).text.toString())
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * Returns the text as a result instead of cancelling, so the caller receives the edits even
     * when the user presses back.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("content", findViewById<EditText>(R.id.et_edit).text.toString())
        setResult(RESULT_OK, intent)
        finish()
    }
    fun setMaxLength(length: Int) {
        // Returns early when there is no limit. Otherwise it replaces any existing filters with
        // one LengthFilter, which drops input beyond length characters.
        if (findViewById<EditText>(R.id.et_edit) == null || length <= 0) {
            return
        }
        findViewById<EditText>(R.id.et_edit).setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(length)))
    }
}
