/*
 * Confirmation screen whose back button posts an EventBusMessage of type 10 and then closes
 * itself. A live RealCoachFragment reacts to type 10 by finishing its own activity, so both
 * screens close.
 */
package com.zenvara.tennis.view.information

import android.os.Bundle
import android.widget.Button
import com.zenvara.tennis.R
import com.zenvara.tennis.util.tool.EventBusMessage
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.yzp.mvvmlibrary.base.BaseActivity
import org.greenrobot.eventbus.EventBus

class RegistrationSuccessActivity :BaseActivity<HomeViewModel>(){

    override fun layoutId(): Int  = R.layout.activity_registration_success

    override fun initData() {

    }

    override fun initListener() {

        findViewById<Button>(R.id.bt_back).setOnClickListener {
            EventBus.getDefault().post(EventBusMessage(10, ""))
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }
}
