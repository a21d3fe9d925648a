/*
 * Confirms a successful application and offers a button back to the home screen.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.widget.TextView

import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.ui.MBaseActivity

/**
 * apply success
 */
class ApplyEnterSuccessActivity : MBaseActivity<BasePresenter<BaseView>>() {

    override fun getPageLayoutID(): Int {
        return R.layout.activity_apply_enter_success
    }


    //绑定控件监听事件
    override fun initViewListener() {
        super.initViewListener()

        findViewById<TextView>(R.id.tv_back_to_home).setOnClickListener {
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task to the front and
            // closes the activities above it, including this one.
            val intent=Intent(this,MainActivity::class.java)
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }


}
