/*
 * A static success screen using the plain BasePresenter<BaseView>. The title comes from the
 * create_match_success string, set after MBaseActivity's initView has run, and no data is loaded.
 */
package com.syvolio.man.ui.activity

import com.zenvara.tennis.R
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.ui.MBaseActivity
import kotlinx.android.synthetic.main.activity_create_match_success.*

/**
 * 自助办赛提交成功：告知比赛已提交，完成后返回
 */
class CreateMatchSuccessActivity : MBaseActivity<BasePresenter<BaseView>>() {

    override fun getPageLayoutID(): Int = R.layout.activity_create_match_success

    override fun initView() {
        super.initView()
        title_view.setTitle(getString(R.string.create_match_success))
    }

    override fun initViewListener() {
        super.initViewListener()
        // Closes without setting a result, so a caller that used startActivityForResult receives
        // RESULT_CANCELED.
        tv_finish.setOnClickListener { finish() }
    }
}
