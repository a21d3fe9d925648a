/*
 * Shows a purchase-complete screen that reads an order id from the launching intent and forwards
 * that same id to StarFireReceiverActivity when the receive button is tapped. The base class calls
 * initData, initParmas and setData, and setData attaches the listener that does the forwarding.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy

class ReceiveStarFireBoxActivity:BaseNewActivtiy() {
    /**
     * Null until initData reads the "order.id" extra, and it stays null when the extra is absent.
     */
    private var orderId: String? = null
    override fun getData() {
    }

    override fun initData() {
        orderId = intent.getStringExtra("order.id")
    }

    override fun initLayout(): Int {
        return R.layout.activity_box_fire_star_receive
    }

    override fun initParmas(bundle: Bundle?) {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llReceiveBox))
        findViewById<LinearLayout>(R.id.llTopBar).setBackgroundColor(Color.parseColor("#F3F3F3"))
        findViewById<ImageView>(R.id.ivBack).setImageResource(R.drawable.icon_back_black)
        setBack()
        setTitle("购买成功")
        findViewById<TextView>(R.id.tvTitle).setTextColor(Color.parseColor("#000000"))
        setTopTextColor(true)
        findViewById<TextView>(R.id.tvReceiveBox).setOnClickListener { }
    }

    override fun setData() {
        findViewById<TextView>(R.id.tvReceiveBox).setOnClickListener {
            // Without an order id the tap does nothing, so the next screen never opens without an
            // order.
            if (orderId != null) {
                var intent=Intent(this@ReceiveStarFireBoxActivity,StarFireReceiverActivity::class.java)
                intent.putExtra("order.id",orderId)
                startActivity(intent)
            }
        }
    }

}
