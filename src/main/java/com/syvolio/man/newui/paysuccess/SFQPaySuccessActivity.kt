/*
 * Shows a success screen after a ride-along payment. initData reads the launch extras and relabels
 * the texts for the sign-up case. The share button builds a dialog from two JSON extras. The view
 * button opens the ride-along order list and then closes this screen.
 */
package com.syvolio.man.newui.paysuccess

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.newui.activitys.MyFollowBallOrderListActivity
import com.yzp.mvvmlibrary.base.BaseActivity
import kotlinx.parcelize.Parcelize

class SFQPaySuccessActivity: BaseActivity<HomeViewModel>() {
    /**
     * Keys for the intent extras that callers set when they start this screen.
     */
    companion object {

        const val SIGN_UP_TAG = "sign.up"
        const val RELEASE_TAG = "release"

        const val IS_FROM_BOOKING_FIELD = "is_from_booking_field"
        const val SHARE = "share"
        const val tennisTime = "tennisTime"
        const val FROM = "from"
    }


    private var from: String? = null
    /**
     * Set with getBooleanExtra using a default of false, so after initData it is never null.
     */
    private var isFromBookingField: Boolean? = null
    private var share: Share? = null
    private var tennisTimeValue: String? = null

    override fun layoutId(): Int {
        return R.layout.activity_sfqpay_success
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        // Reads the Share parcelable placed under SHARE. It stays null if the caller sent none.
        share = intent.getParcelableExtra(SHARE)
        tennisTimeValue = intent.getStringExtra(tennisTime)
        isFromBookingField = intent.getBooleanExtra(IS_FROM_BOOKING_FIELD, false)

        // "Type" is required: the !! throws if the extra is missing, and the screen then fails
        // during startup.
        val stringExtra = intent.getStringExtra("Type")!!
        // Only "参加顺风球" changes the labels. Any other value keeps the layout's default texts.
        when (stringExtra.toString()) {
            "参加顺风球" -> {
                findViewById<TextView>(R.id.tv_desc).text = "报名成功"
                findViewById<TextView>(R.id.tv_chakan).text = "查看订单"
            }
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_fabu).setOnClickListener {
            // Both "shareData" and "shareWebData" must be present as JSON strings. If either is
            // missing, the !! throws on tap.
            ShareSmallAndWebDialog(
                this,
                GsonUtils.fromJson(intent.getStringExtra("shareData")!!, SmallProgramBean::class.java),
                GsonUtils.fromJson(intent.getStringExtra("shareWebData")!!, ShareEntity::class.java)
            ).show()
        }

        findViewById<TextView>(R.id.tv_chakan).setOnClickListener {
            val startActivity = Intent(this, MyFollowBallOrderListActivity::class.java)
            // Passes page index 0 to the order list.
            startActivity.putExtra(
                "ShowPageIndex",
                0
            )
            startActivity(startActivity)
            finish()

        }


    }



    /**
     * Parcelable holder for an id and a price, sent through the SHARE extra.
     */
    @Parcelize
    data class Share(var id: String, var price: Double) : Parcelable
}
