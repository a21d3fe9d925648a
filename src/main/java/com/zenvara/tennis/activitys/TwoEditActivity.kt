/*
 * Edits two text fields whose labels, hints and starting text come from intent extras, then
 * returns both values to the caller. The title bar's right text runs back(). In EditType 1, back()
 * requires a valid mobile number in the first field and an email in the second before it sets
 * RESULT_OK with the "OneTxt" and "TwoText" extras. Back navigation compares the fields with their
 * starting text, and if either changed, a dialog asks whether to save or discard.
 */
package com.zenvara.tennis.activitys

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel

class TwoEditActivity : BaseActivity<NoViewModel>() {
    /**
     * Each lazy value is read on first access in initData, once the intent is available. A missing
     * string extra gives null.
     */
    private val mOneType by lazy { intent.getStringExtra("OneType") }
    private val mOneHint by lazy { intent.getStringExtra("OneHint") }
    private val mTwoType by lazy { intent.getStringExtra("TwoType") }
    private val mTwoHint by lazy { intent.getStringExtra("TwoHint") }
    private val mTwoTxt by lazy { intent.getStringExtra("TwoTxt") }
    private val mOneTxt by lazy { intent.getStringExtra("OneTxt") }
    /**
     * A missing EditType gives 0, which skips all validation in back().
     */
    private val mEditType by lazy { intent.getIntExtra("EditType", 0) }
    override fun layoutId(): Int {
        return R.layout.activity_two_edit
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_inputOne).text = mOneType
        findViewById<EditText>(R.id.et_inputOne).apply {
            hint = mOneHint
            setText(mOneTxt)
        }
        findViewById<TextView>(R.id.tv_inputTwo).text = mTwoType
        findViewById<EditText>(R.id.et_inputTwo).apply {
            hint = mTwoHint
            setText(mTwoTxt)
        }
        SystemUtils.showSoftInputFromWindow(findViewById(R.id.et_inputOne))
    }

    override fun initListener() {
        findViewById<TitleView>(R.id.title_view).setOnBackClickListener { onBackPressed() }
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener { back() }
    }

    override fun onPause() {
        super.onPause()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_inputOne).windowToken, 0)
    }

    private fun back() {
        if (mEditType == 1) {
            if (!VerifyUtils.isMobile(findViewById<EditText>(R.id.et_inputOne).text.toString())) {
                ToastUtils.showShort("请输入正确手机号")
                // Returning early sets no result and keeps the screen open, so the field can be
                // corrected.
                return
            }
            if (!RegexUtils.isEmail(findViewById<EditText>(R.id.et_inputTwo).text.toString())) {
                ToastUtils.showShort("请输入正确邮箱地址")
                return
            }
        }
        val intent = Intent()
        intent.putExtra("OneTxt", findViewById<EditText>(R.id.et_inputOne).text.toString())
        intent.putExtra("TwoText", findViewById<EditText>(R.id.et_inputTwo).text.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        // A missing extra is null and never equals the field text, so the tip dialog appears even
        // when nothing was typed.
        if (mOneTxt == findViewById<EditText>(R.id.et_inputOne).text.toString() && mTwoTxt == findViewById<EditText>(R.id.et_inputTwo).text.toString()) {
            finish()
        } else
            showTip()
    }

    private fun showTip() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_inputOne).windowToken, 0)
        MatchCommitTipDialog(this, "重要提示", "内容尚未保存,是否保存本次修改?", "立即保存", "放弃保存", object : KotListener {
            override fun onClickBack(d: String, e: String) {
                // "1" runs the save path, which can still stop on validation and leave the screen
                // open. Any other value discards the edits and closes the screen.
                if (d == "1")
                    back()
                else
                    finish()
            }
        }).show()
    }

}
