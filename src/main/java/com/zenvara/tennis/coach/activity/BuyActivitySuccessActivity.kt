/*
 * Shows a success screen after signing up or buying, configured by a SmallProgramBean delivered
 * through EventBus. Registration happens in onStart and ends in onStop. Because the subscription
 * is sticky, a bean posted before this screen opened is delivered on registration and kept in
 * smallProgramBean. Its from value decides the title text, whether the share button is hidden, and
 * where back navigation leads. The share button, the check button and both back actions read the
 * stored bean when used, and do nothing while it is null.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.harness.ActivityAndHarnessActivity
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuyActivitySuccessActivity : BaseNewActivtiy() {

    /**
     * Click handlers read this at click time, so they use the most recent bean received.
     */
    private var smallProgramBean: SmallProgramBean? = null

    override fun getData() {

    }

    override fun initParmas(bundle: Bundle?) {
        ESViewUtil.scaleContentView(findViewById(R.id.llBuyActivity))
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    //receiver
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun event(event: SmallProgramBean?) {
        // A null event clears the bean, after which share, check and back all do nothing.
        smallProgramBean = event
        event?.let {
            // A from of 1 shows the sign-up text and 2 to 4 show the purchase text; 4 also hides
            // the share button, and any other value leaves the layout's text unchanged.
            when (it.from) {
                1 -> {
                    findViewById<TextView>(R.id.tvTitle).text = "报名成功"
                    findViewById<TextView>(R.id.tvMainInfo).text = "报名成功"
                }
                2 -> {
                    findViewById<TextView>(R.id.tvTitle).text = "购买成功"
                    findViewById<TextView>(R.id.tvMainInfo).text = "购买成功"
                }
                3 -> {
                    findViewById<TextView>(R.id.tvTitle).text = "购买成功"
                    findViewById<TextView>(R.id.tvMainInfo).text = "购买成功"
                }
                4 -> {
                    findViewById<TextView>(R.id.tvTitle).text = "购买成功"
                    findViewById<TextView>(R.id.tvMainInfo).text = "购买成功"
                    findViewById<Button>(R.id.btnShare).visibility = View.GONE
                }
            }
        }
    }

    override fun initData() {
        //view
        findViewById<TextView>(R.id.tvTitle).setTextColor(resources.getColor(R.color.black))
        findViewById<ImageView>(R.id.ivBack).setImageResource(R.drawable.icon_back_black)
        findViewById<LinearLayout>(R.id.llTopBar).setBackgroundColor(resources.getColor(R.color.colorTopBar))
        setTopTextColor(true)
        setBack()

        //share
        findViewById<Button>(R.id.btnShare).setOnClickListener {
            // Sharing passes the stored bean to SmallProgramUtils.shareWeChat.
            smallProgramBean?.let {
                SmallProgramUtils.shareWeChat(this, it)
            }
        }
        //checked
        findViewById<Button>(R.id.btnChecked).setOnClickListener {
            smallProgramBean?.let {
                // All four known from values open the activity list; any other value does nothing.
                when (it.from) {
                    1,
                    2,
                    3,
                    4 -> actionChecked()
                }
            }
        }
    }

    /**
     * Sends the top bar's back button through actionStart, the same path as the system back key.
     */
    override fun setBack() {
        findViewById<LinearLayout>(R.id.llBack).setOnClickListener {
            actionStart()
        }
    }

    /**
     * super is not called, so back always goes through actionStart; with no bean or an unknown
     * from value, pressing back does nothing.
     */
    override fun onBackPressed() {
        actionStart()
    }

    private fun actionStart() {
        smallProgramBean?.let {
            // A from of 1 or 2 returns to MainActivity with index 2, 3 returns with index 3, and 4
            // goes to the activity list.
            when (it.from) {
                1,
                2 -> {
                    var intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("index", 2)
                    // CLEAR_TOP reuses an existing MainActivity and removes the activities above
                    // it; finish then closes this screen as well.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                }
                3 -> {
                    var intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("index", 3)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                }
                4 -> {
                    actionChecked()
                }
            }
        }
    }

    private fun actionChecked() {
        var intent = Intent(this, ActivityAndHarnessActivity::class.java)
        // Passes default.checked as 1 to ActivityAndHarnessActivity, then clears the stack above
        // it and closes this screen.
        intent.putExtra("default.checked", 1)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    override fun initLayout(): Int {
        return R.layout.activity_success_activity_buy
    }

    override fun setData() {

    }

}
