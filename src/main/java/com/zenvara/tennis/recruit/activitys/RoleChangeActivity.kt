/*
 * Shows which recruiting role is stored under the MMKV key "ROLE" and lets the user switch it.
 * initData chooses the icon and both labels from the stored value. The change button flips the
 * value, posts a REFRESH_ACTION_CLOSE event on the default EventBus, opens a new
 * RecruitMainActivity and finishes this screen.
 */
package com.zenvara.tennis.recruit.activitys

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.zenvara.tennis.R
import com.tencent.mmkv.MMKV
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.EventBean
import com.yzp.mvvmlibrary.base.NoViewModel
import org.greenrobot.eventbus.EventBus

class RoleChangeActivity : BaseActivity<NoViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        // "2" means job seeker; any other value, or a missing key because the default is "1", is
        // shown as recruiter.
        if(MMKV.defaultMMKV().getString("ROLE","1") == "2"){
            findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.recruit_change2)
            findViewById<TextView>(R.id.tv_desc).text = "您当前身份为求职者"
            findViewById<TextView>(R.id.tv_change).text = "切换为招聘者身份"
        }else{
            findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.recruit_change1)
            findViewById<TextView>(R.id.tv_desc).text = "您当前身份为招聘者"
            findViewById<TextView>(R.id.tv_change).text = "切换为求职者身份"
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_back).setOnClickListener {  finish() }
        findViewById<TextView>(R.id.tv_change).setOnClickListener {
            // The role is read again at click time, so "2" becomes "1" and any other value becomes
            // "2".
            if(MMKV.defaultMMKV().getString("ROLE","1") == "2"){
                MMKV.defaultMMKV().putString("ROLE","1")
            }else{
                MMKV.defaultMMKV().putString("ROLE","2")
            }
            // The event is posted before the new main screen starts, so subscribers to this tag
            // get it first.
            EventBus.getDefault().post(EventBean("REFRESH_ACTION_CLOSE", ""))
            startActivity(Intent(this@RoleChangeActivity, RecruitMainActivity::class.java))
            finish()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_role_change
    }
}
