/*
 * Reads orderID from the start bundle. When the tv_get button is pressed, it opens
 * InputAddressGetGiftActivity with the same id under the same key.
 */
package com.syvolio.man.ui.activity

import android.os.Bundle
import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.ui.MBaseActivity

class JoinVIPSuccessActivity : MBaseActivity<BasePresenter<BaseView>>() {

    private var orderID = ""

    override fun initViewListener() {
        super.initViewListener()

        var extra = getBundle()
        // A missing bundle leaves orderID empty, and that empty id is still forwarded.
        if (extra != null) {
            orderID = extra.getString("orderID", "")
        }

        findViewById<TextView>(R.id.tv_get).setOnClickListener {
            var bundle = Bundle()
            bundle.putString("orderID", orderID)

            startNewActivity(InputAddressGetGiftActivity::class.java, bundle)
        }
    }

    override fun getPageLayoutID(): Int {
        return R.layout.activity_join_vip_success
    }
}
