/*
 * Fills the shared success screen for a finished registration by overriding SuccessActivity's
 * hooks for the title, main text, logo, button labels and tips, then wires two buttons. The first
 * button builds a mini-program card and opens ShareSmallDialog to invite others. The second
 * returns to the home screen.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.view.ShareSmallDialog

class RegisterSuccessActivity : SuccessActivity() {
    override fun setTitle(): String {

        return getString(R.string.register_success)
    }

    override fun setMainInfo(): String {
        return getString(R.string.register_success)

    }

    override fun setData() {
        findViewById<Button>(R.id.btnFirst).setOnClickListener {
            // A new bean is built on every tap, so each dialog gets its own card data.
            val bean=SmallProgramBean()
            bean.title="报名|第一次协同网球教练论坛暨制胜少儿网球传习班"
            bean.path="pages/train-item/train-item?id=33f04b5fa71c469fa9fdd13b4360098f"
            bean.userName="MINI_PROGRAM_ID_PLACEHOLDER"
            bean.webpageUrl="http://www.courtapp.example"
            bean.imgurl="http://img.courtapp.example/FuvXH056Y4BjEApGsLSQ4VmdGJOG"
            ShareSmallDialog(mContext,bean,true).show()
        }
        findViewById<Button>(R.id.btnSecond).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP with NEW_TASK brings MainActivity forward and drops the activities above
            // it. finish then removes this screen, so pressing back does not return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
    }

    override fun setLogo(): Int {
        return R.drawable.ic_done_success
    }

    override fun initParmas(bundle: Bundle?) {
        // The second button and tips are made visible and the back row is hidden, so the user
        // leaves through the two buttons.
        findViewById<Button>(R.id.btnSecond).visibility=View.VISIBLE
        findViewById<TextView>(R.id.tvTips).visibility=View.VISIBLE
        findViewById<LinearLayout>(R.id.llBack).visibility=View.GONE
    }


    override fun setFirstText(): String {
        return "邀请好友一起参加"
    }

    override fun setSecondText(): String {
        return "返回首页"
    }

    override fun initLayout(): Int {

        return R.layout.activity_success
    }

    override fun setTipsText(): String {
        return "微信搜索小程序“网球人协同大会”，查看订单"
    }

}
