/*
 * Lets the user type a price and hands it back to the calling activity as the "inputText" string
 * extra with RESULT_OK. The save button checks the text before returning it. The soft keyboard is
 * raised as soon as the view is built. A text watcher shows the field's hint only while the field
 * is empty.
 */
package com.syvolio.man.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.SystemUtils
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.toast.ToastUtils

class InPutMatchPriceActivity : MBaseActivity<BasePresenter<BaseView>>() {

    override fun initView() {
        super.initView()

        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            var str = findViewById<EditText>(R.id.et_content).text.toString()

            // Empty input is ignored without a message. Text that begins or ends with a dot, such
            // as ".5" or "12.", gets an error toast, while "12.5" is accepted and returned.
            if (str.isEmpty()) {
                return@setOnClickListener
            } else if (!str.startsWith(".") && !str.endsWith(".")) {
                var intent = Intent()
                intent.putExtra("inputText", findViewById<EditText>(R.id.et_content).text.toString())
                // The result is set before leaving the screen so the value travels back to the
                // caller with it.
                setResult(Activity.RESULT_OK, intent)
                onBackPressed()
            } else {
                ToastUtils.showButtomToast(this, "请输入正确价格")
            }
        }

        SystemUtils.showSoftInputFromWindow(findViewById<EditText>(R.id.et_content))
    }

    override fun initViewListener() {
        super.initViewListener()

        findViewById<EditText>(R.id.et_content).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The hint is blanked as soon as one character is present and restored when the field
            // is emptied again, so it never overlaps typed text.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length > 0) {
                    findViewById<EditText>(R.id.et_content).hint = ""
                } else {
                    findViewById<EditText>(R.id.et_content).hint = "填写报名费用"
                }
            }
        })
    }

    override fun initData() {
        super.initData()
    }

    override fun getPageLayoutID(): Int {
        return R.layout.activity_in_put_match_price
    }
}
