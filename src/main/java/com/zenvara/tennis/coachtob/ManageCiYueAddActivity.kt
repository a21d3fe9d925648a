/*
 * Shows the activity_manage_center_add layout on a HomeViewModel-backed BaseActivity; its view,
 * listener and data hooks add nothing beyond that layout.
 */
package com.zenvara.tennis.coachtob

import android.os.Bundle
import com.zenvara.tennis.R
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.yzp.mvvmlibrary.base.BaseActivity

class ManageCiYueAddActivity : BaseActivity<HomeViewModel>() {
    override fun layoutId(): Int {
        return R.layout.activity_manage_center_add
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
    }

    override fun initData() {
    }

}
