/*
 * Confirmation screen shown after a coach is added. One button only finishes, which returns to the
 * cleared form for another entry. The other posts the string AddCoachActivity listens for, so both
 * screens close.
 */
package com.zenvara.tennis.coachtob

import android.os.Bundle

import com.zenvara.tennis.R
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.yzp.mvvmlibrary.base.BaseActivity

import kotlinx.android.synthetic.main.activity_add_succss.*

import org.greenrobot.eventbus.EventBus

class AddSuccessActivity : BaseActivity<HomeViewModel>() {
    override fun layoutId(): Int = R.layout.activity_add_succss

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

    override fun initListener() {
        tv_add.setOnClickListener {
            finish()
        }
        tv_back.setOnClickListener {
            EventBus.getDefault().post("返回首页")
            finish()
        }
    }

    /**
     * Both branches return ClassListActivity, so every type string gives the same class.
     */
    private fun getClass(type: String): Class<*> {
        return when (type) {
            "班组列表" -> ClassListActivity::class.java
            else -> ClassListActivity::class.java
        }
    }

}
