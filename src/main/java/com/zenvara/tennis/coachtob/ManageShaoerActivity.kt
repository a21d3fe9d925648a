/*
 * Shows the activity_manage_shaoer layout on a HomeViewModel-backed BaseActivity; its view,
 * listener and data hooks add nothing beyond that layout.
 */
package com.zenvara.tennis.coachtob

import android.os.Bundle
import com.zenvara.tennis.R
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.yzp.mvvmlibrary.base.BaseActivity

class ManageShaoerActivity : BaseActivity<HomeViewModel>() {
    override fun layoutId(): Int {
        return R.layout.activity_manage_shaoer
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
    }

    override fun initData() {
    }
}
