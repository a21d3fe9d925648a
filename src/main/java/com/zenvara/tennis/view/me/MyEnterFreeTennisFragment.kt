/*
 * A fragment that only provides its layout resource; its parameter, init, set and get hooks are
 * all empty.
 */
package com.zenvara.tennis.view.me

import android.os.Bundle
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewFragment

class MyEnterFreeTennisFragment: BaseNewFragment() {
    override fun initLayout(): Int {
        return R.layout.fragment_tennis_free_enter_my
    }

    override fun initParmas(arguments: Bundle?) {
    }

    override fun initData() {
    }

    override fun setData() {
    }

    override fun getData() {
    }
}
