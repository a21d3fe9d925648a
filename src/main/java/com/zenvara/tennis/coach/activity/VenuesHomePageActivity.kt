/*
 * Activity with no view model that only inflates activity_venues_home_page; its listener, view and
 * data hooks are all left empty.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import com.zenvara.tennis.R
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel

class VenuesHomePageActivity : BaseActivity<NoViewModel>() {
    override fun layoutId(): Int {
        return R.layout.activity_venues_home_page
    }

    override fun initListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

}
