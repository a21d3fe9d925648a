/*
 * Payment success screen whose texts and buttons depend on BasMesage.temporaryBean. The ma value
 * picks the labels and what the look button does. baseIndex decides whether the home button just
 * closes this screen or restarts MainActivity at that index.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.view.View
import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.util.tool.StartActivityUtil
import kotlinx.android.synthetic.main.activity_vip_pay_success.*

/**
 * 会员卡支付成功
 */
class VipPaySuccessActivity : BaseNewActivtiy() {
    override fun initParmas(bundle: Bundle?) {
    }

    override fun initData() {
        setTitle("支付成功")
        setBack()
    }

    override fun setData() {
        ESViewUtil.scaleContentView(llParent)

        // Only ma values 1 and 2 change the layout texts; any other value keeps the layout
        // defaults and makes btnLook do nothing.
        when (BasMesage.temporaryBean.ma) {
            1 -> {
                tvTitle.text = "支付成功"
                tvNotifyTitle.text = "支付成功"
                tvNotify.visibility = View.GONE
                btnLook.text = "返回经营中心"
                btnFirst.text = "返回首页"
            }
            2 -> {
                tvTitle.text = "支付成功"
                tvNotifyTitle.text = "支付成功"
                tvNotify.visibility = View.GONE
                btnLook.text = "查看会员卡"
                btnFirst.text = "返回首页"
            }
        }

        btnLook.setOnClickListener {
            when (BasMesage.temporaryBean.ma) {
                1 -> finish()
                2 -> Jump(MyVipActivity::class.java)
            }
        }
        btnFirst.setOnClickListener {
            // A baseIndex of -1 just closes the screen; otherwise MainActivity is started with
            // that value under the key index, and clearAllActivity is called before this screen
            // finishes.
            if (BasMesage.temporaryBean.baseIndex == -1) {
                finish()
            } else {
                val bundle = Bundle()
                bundle.putInt("index", BasMesage.temporaryBean.baseIndex)
                StartActivityUtil.toNextActivity(mContext, MainActivity::class.java, bundle)
                ESActivityManager.getInstance().clearAllActivity()
                finish()
            }
        }
    }

    override fun getData() {
    }

    override fun initLayout(): Int {
        return R.layout.activity_vip_pay_success
    }
}
