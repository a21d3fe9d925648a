/*
 * A bare screen on the base activity with HomeViewModel. It inflates activity_test2 and leaves the
 * view, data and listener hooks empty.
 */
package com.zenvara.tennis.base

import android.os.Bundle

import com.zenvara.tennis.R
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.yzp.mvvmlibrary.base.BaseActivity

class TestActivity : BaseActivity<HomeViewModel>() {

    override fun layoutId(): Int {
        return R.layout.activity_test2
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {

    }

    override fun initListener() {

    }


}
