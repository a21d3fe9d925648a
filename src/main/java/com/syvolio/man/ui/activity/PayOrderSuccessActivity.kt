/*
 * Shows a payment-success screen, but its two buttons are wired only when the "Type" extra equals
 * "商品"; for any other type neither button gets a listener. In the "商品" case, the share dialog is
 * built from JSON extras when the user taps share, and the order button opens the order list in
 * product mode.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.syvolio.main.entity.ShareEntity

class PayOrderSuccessActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_order_success)
        if (intent.getStringExtra("Type") == "商品") {
            initProduct()
        }
    }

    private fun initProduct() {

        // Once Type is "商品", the "openPony" extra is required. A value of "2" removes the
        // recommend button from the layout, and any other value leaves it visible.
        val openPony = intent.getStringExtra("openPony")!!

        if (openPony == "2") {
            findViewById<TextView>(R.id.tv_recommend_to_friend).visibility = View.GONE
        }

        findViewById<TextView>(R.id.tv_recommend_to_friend).setOnClickListener {
            // Both extras are parsed from JSON again on every tap, so each dialog gets newly built
            // SmallProgramBean and ShareEntity objects.
            ShareSmallAndWebDialog(
                this@PayOrderSuccessActivity,
                GsonUtils.fromJson(intent.getStringExtra("shareData"), SmallProgramBean::class.java),
                GsonUtils.fromJson(
                    intent.getStringExtra("shareEntity"),
                    ShareEntity::class.java
                )
            ).show()
        }
        findViewById<TextView>(R.id.tv_check_my_order).setOnClickListener {
            val intent = Intent(this, MyOrderActivity::class.java)
            intent.putExtra("isProduct", true)
            startActivity(intent)
        }
    }
}
