package com.syvolio.man.newui.activitys

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.SearchForFind
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.yzp.mvvmlibrary.base.BaseActivity
import okhttp3.Call
import java.io.IOException

/**
 * Description: 创建收款账户. The screens that release a follow-ball game or create a match send
 * the user here when "user!getHuifuId" gives an empty huifuid; once the account is saved the
 * server gives it a huifuid and the screen closes, so the caller's next check passes.
 */
class OpenAccountActivity : BaseActivity<HomeViewModel>() {

    override fun layoutId(): Int {
        return R.layout.activity_open_account
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_submit).setOnClickListener { save() }
    }

    override fun initData() {
    }

    private fun save() {
        val name = findViewById<EditText>(R.id.et_name).text.toString().trim()
        val idCard = findViewById<EditText>(R.id.et_id_card).text.toString().trim()
        val bankCard = findViewById<EditText>(R.id.et_bank_card).text.toString().trim()
        val mobile = findViewById<EditText>(R.id.et_mobile).text.toString().trim()
        if (name.isEmpty() || idCard.isEmpty() || bankCard.isEmpty() || mobile.isEmpty()) {
            ToastUtils.showShort(R.string.syv_open_account_incomplete)
            return
        }
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(this)
        params["name"] = name
        params["idCard"] = idCard
        params["bankCard"] = bankCard
        params["mobile"] = mobile
        OkHttpUtils.doPost("user!saveHuifu", params, object : GsonObjectCallback<SearchForFind>() {
            override fun onUi(t: SearchForFind) {
                dismissLoading()
                ToastUtils.showShort(t.msg)
                if (t.status == 1) {
                    finish()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ToastUtils.showShort("网络错误")
            }
        })
    }
}
