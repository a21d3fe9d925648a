/*
 * Edits a list of free-text entries that arrive as one comma-separated "Tag" extra and saves them
 * back to the server as a single comma-joined "user.achieve" value. Entries are added by typing
 * into et_search and pressing Done, and removed by tapping their chip; every change rebuilds all
 * chips through refreshData. Adding or removing an entry sets isEdit, so both the title back
 * button and the system back button ask for confirmation before leaving. Saving posts to
 * "user!updateAchieve" and closes the screen only when the reply status is "1".
 */
package com.zenvara.tennis.view.information

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.TagBean
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import kotlinx.android.synthetic.main.activity_edit_certificate.*
import okhttp3.Call

/**
 *  修改认证信息
 */
class EditCertificateActivity : BaseActivity<HomeViewModel>() {
    /**
     * Working copy of the entries, in display and save order; may hold empty strings, which are
     * kept here but get no chip.
     */
    val dataList = ArrayList<String>()
    /**
     * Set after an entry is typed or removed. Decides whether leaving asks for confirmation first.
     */
    var isEdit = false
    override fun layoutId() = R.layout.activity_edit_certificate
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {

        // The extra may be absent, so the null/empty check keeps an empty list instead of a list
        // holding one empty item; "a,b" becomes [a, b].
        intent.getStringExtra("Tag").apply {
            if (!isNullOrEmpty()) {
                dataList.addAll(split(","))
            }
        }

        refreshData()
        SystemUtils.showSoftInputFromWindow(et_search)
    }

    override fun initListener() {


        title_view.setOnBackClickListener {
            hideKeyBoard()
            if (isEdit) {
                // Leaving only happens when the dialog's callback reports a non-empty btn;
                // otherwise the user stays and the edits are kept.
                CommentMsgDialog(this@EditCertificateActivity, 1, "温馨提醒", "您编辑的数据尚未保存\n返回将丢失数据",
                        "返回", "继续编辑", object : KotListener {
                    override fun onClickBack(btn: String, inputTxt: String) {
                        if (btn.isNotEmpty()) {
                            this@EditCertificateActivity.finish()
                        }
                    }

                }, 1).show()
            } else {
                this@EditCertificateActivity.finish()
            }
        }
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Blank or whitespace-only input is swallowed without adding anything, but true is
                // still returned so the Done action counts as handled.
                if (et_search.text.trim().isEmpty()) {
                    return@setOnEditorActionListener true
                }
                // The text is stored exactly as typed, untrimmed, then the field is cleared for
                // the next entry.
                dataList.add(et_search.text.toString())
                refreshData()
                et_search.setText("")
                isEdit = true
                return@setOnEditorActionListener true
            }
            false
        }

        title_view.setRightTextClickListener {
            hideKeyBoard()
            updateAchieve()
        }
    }

    /**
     * 刷过数据
     */
    private fun refreshData() {
        // The container is cleared first so each call shows exactly the current dataList, with no
        // chips left over from earlier calls.
        box_zhengshu.removeAllViews()
        dataList.forEachIndexed { index, item ->
            if (item.isNotEmpty()) {
                run {
                    val view = LayoutInflater.from(this@EditCertificateActivity).inflate(R.layout.item_flb_edit, box_zhengshu, false) as TextView
                    view.text = item
                    view.setOnClickListener {
                        // The captured index matches dataList because any removal triggers a full
                        // rebuild, so no chip outlives the positions it was built from.
                        dataList.removeAt(index)
                        isEdit = true
                        refreshData()
                    }
                    box_zhengshu.addView(view)
                }
            }
        }
    }

    /**
     * 更新成就
     */
    private fun updateAchieve() {
        showLoading()
        // Text still in the field, not yet confirmed with Done, goes first in the saved value:
        // field "x" with entries [a, b] gives "x,a,b", an empty field gives "a,b", and nothing at
        // all gives "".
        var data = et_search.text.toString().trim()
        dataList.forEachIndexed { _, item ->
            if (data.isEmpty()) {
                data = item
            } else {
                data += "," + item
            }
        }
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.getToken().toString()
        map["user.achieve"] = data
        OkHttpUtils.doPost("user!updateAchieve", map, object : GsonObjectCallback<TagBean>() {
            override fun onUi(t: TagBean) {
                // Only status "1" closes the screen; any other status shows the server's msg and
                // keeps the edits. The loading indicator is dismissed in both cases.
                if (t.status == "1") {
                    ToastUtils.showShort("保存成功")
                    this@EditCertificateActivity.finish()
                } else {
                    ToastUtils.showShort(t.msg)
                }
                dismissLoading()
            }

            // A network failure only hides the loading indicator, with no message; the screen and
            // its edits stay as they were.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }

    /**
     * Same confirmation flow as the title back button, except that the keyboard is not hidden
     * first.
     */
    override fun onBackPressed() {
        if (isEdit) {
            CommentMsgDialog(this@EditCertificateActivity, 1, "温馨提醒", "您编辑的数据尚未保存\n返回将丢失数据",
                    "返回", "继续编辑", object : KotListener {
                override fun onClickBack(btn: String, inputTxt: String) {
                    if (btn.isNotEmpty()) {
                        this@EditCertificateActivity.finish()
                    }
                }

            }, 1).show()
        } else {
            finish()
        }

    }

    private fun hideKeyBoard() {
        Logger.e("hideSoftInputFromWindow")
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses et_search's window token, so the keyboard is hidden for the window that holds the
        // input field.
        imm.hideSoftInputFromWindow(et_search.windowToken, 0)
    }
}
