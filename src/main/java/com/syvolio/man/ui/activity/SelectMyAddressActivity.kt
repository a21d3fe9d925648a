/*
 * Shows the select-my-address layout with no logic of its own, built on the base presenter and
 * view types.
 */
package com.syvolio.man.ui.activity

import com.zenvara.tennis.R
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.ui.MBaseActivity

class SelectMyAddressActivity : MBaseActivity<BasePresenter<BaseView>>() {

    override fun getPageLayoutID(): Int {
        return R.layout.activity_select_my_address
    }

}
