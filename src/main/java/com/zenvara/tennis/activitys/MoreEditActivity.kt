/*
 * Edits a contact name and phone passed in as the "name" and "phone" extras, and returns them to
 * the caller. Saving, from the title's right text or the dialog's save choice, checks the phone
 * and then the name. On success it sets RESULT_OK with "userName" and "userPhone" extras and
 * finishes. A back press compares both fields with the original extras and, if either differs,
 * shows a save-or-discard dialog instead of closing. The keyboard opens on the phone field at
 * start and is hidden on pause and before the dialog.
 */
package com.zenvara.tennis.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.syvolio.man.utils.VerifyUtils
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel
import kotlinx.android.synthetic.main.activity_more_edit.*

class MoreEditActivity : BaseActivity<NoViewModel>() {
    // Read lazily from the launching intent, and null if the extra is absent. A null value never
    // equals the field's text, so a back press then always shows the dialog.
    private val name by lazy {
        intent.getStringExtra("name")
    }
    private val phone by lazy {
        intent.getStringExtra("phone")
    }

    override fun initData() {
        et_inputName.setText(name)
        et_inputPhone.setText(phone)
        SystemUtils.showSoftInputFromWindow(et_inputPhone)
    }

    override fun initListener() {
        title_view.setOnBackClickListener {
            onBackPressed()
        }
        title_view.setRightTextClickListener {
            back()
        }
    }

    override fun onPause() {
        super.onPause()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard whenever the activity leaves the foreground.
        imm.hideSoftInputFromWindow(et_inputPhone.windowToken, 0)
    }

    private fun back() {
        // The phone is checked first, so when both fields are invalid only the phone message
        // appears.
        if (!VerifyUtils.isMobile(et_inputPhone.text.toString())) {
            ToastUtils.showShort("请输入正确手机号")
            return
        }
        if (et_inputName.text.toString().isEmpty()) {
            ToastUtils.showShort("请输入联系人")
            return
        }
        val intent = Intent()
        intent.putExtra("userName", et_inputName.text.toString())
        intent.putExtra("userPhone", et_inputPhone.text.toString())
        // The caller reads the result under "userName" and "userPhone", not under the names of the
        // input extras.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onBackPressed() {
        // The comparison is against the original extras, so text typed and then restored exactly
        // closes without a prompt.
        if(name!=et_inputName.text.toString()||phone!=et_inputPhone.text.toString()){
            showTip()
        }else {
            finish()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_more_edit
    }

    private fun showTip(){
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(et_inputPhone.windowToken, 0)
        MatchCommitTipDialog(this, "重要提示", "内容尚未保存,是否保存本次修改?", "立即保存", "放弃保存", object : KotListener {
            override fun onClickBack(type: String, content: String) {
                // Choosing "1" calls back(), which may fail validation and return without
                // finishing, leaving the user on the screen. Any other choice discards the edits
                // and finishes.
                if(type=="1"){
                    this@MoreEditActivity.back()
                }else {
                    finish()
                }
            }

        }).show()
    }
}
