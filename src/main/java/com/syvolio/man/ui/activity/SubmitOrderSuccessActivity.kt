/*
 * Shows the screen after an order is submitted and routes its two buttons by the payType extra.
 * initData sets payType, and both click handlers compare it against the same "六节课龙珠" literal.
 * initData also posts BusMessage(105) whenever a bundle is present. The openPony extra can hide
 * the share button after the payType step has shown it.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.TrainnningCampOrderActivity
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.view.ShareSmallDialog
import com.zenvara.tennis.util.tool.BusMessage
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.ui.MBaseActivity
import kotlinx.android.synthetic.main.activity_submit_order_success.*
import org.greenrobot.eventbus.EventBus

/**
 * 描　述：提交订单成功
 */

class SubmitOrderSuccessActivity : MBaseActivity<BasePresenter<BaseView>>() {
    /**
     * Filled from "shareObj" only for pay types other than the literal; the share dialog does not
     * read it.
     */
    private var shareEntity: ShareEntity? = null

    override fun getPageLayoutID(): Int {
        return R.layout.activity_submit_order_success
    }
    /**
     * Because of the + "" in initData, a missing extra becomes "null", which never matches the
     * literal.
     */
    private var payType: String = ""

    override fun initData() {
        super.initData()
        bundle?.let {
            payType = it.getString("payType") + ""
            // For the literal, the share button is made visible; every other pay type reads
            // "shareObj" from the bundle instead.
            if (payType != "六节课龙珠") {
                shareEntity = it.getSerializable("shareObj") as ShareEntity
            } else {
                findViewById<TextView>(R.id.tv_recommend_to_friend).visibility = View.VISIBLE
            }
            EventBus.getDefault().post(BusMessage(105))

        }
        val extras = intent.extras
        // A missing extra becomes "null" here, so only the value "2" hides the button. This runs
        // after the bundle step, so it overrides it.
        if(extras?.getString("openPony").toString() == "2") {
            findViewById<TextView>(R.id.tv_recommend_to_friend).visibility = View.GONE
        }

    }

    override fun initViewListener() {
        super.initViewListener()
        tv_recommend_to_friend.setOnClickListener {
            val show: Boolean
            if (payType == "六节课龙珠") {
                show = true
            }
            else{
                show = false
            }

            // The literal pay type gets the dialog built only from "shareData". Other types also
            // pass a ShareEntity parsed from the "shareEntity" extra.
            if(show){
                ShareSmallDialog(this, GsonUtils.fromJson(bundle?.getString("shareData"), SmallProgramBean::class.java)).show()
            }else{
                ShareSmallAndWebDialog(this,GsonUtils.fromJson(bundle?.getString("shareData"), SmallProgramBean::class.java),GsonUtils.fromJson(bundle?.getString("shareEntity"), ShareEntity::class.java)).show()
            }
        }
        tv_check_my_order.setOnClickListener {
            // The literal goes to the training-camp order list. Any other pay type opens
            // MyOrderActivity, with isProduct set only when the "type" extra is "商品".
            if (payType == "六节课龙珠") {
                startNewActivity(TrainnningCampOrderActivity::class.java)
            } else {
                var myOrderIntent = Intent(this, MyOrderActivity::class.java)
                val extras = intent.extras
                if (extras?.getString("type").toString() == "商品") {
                    myOrderIntent.putExtra("isProduct", true)
                }
                startActivity(myOrderIntent)

            }
        }


    }

}
