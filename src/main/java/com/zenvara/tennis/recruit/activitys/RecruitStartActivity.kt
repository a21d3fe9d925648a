/*
 * Entry screen for the recruiting feature, where the user picks a role. Close just finishes, and
 * the job-seeker button stores ROLE "2" in the default MMKV and opens RecruitMainActivity at once.
 * The recruit button does not set a role directly: getInfo posts the access token to
 * "venues-center!topView" and stores ROLE "1" only if the response succeeds and lists at least one
 * venue.
 */
package com.zenvara.tennis.recruit.activitys

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.VenueTopViewBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.tencent.mmkv.MMKV
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import okhttp3.Call

class RecruitStartActivity : BaseActivity<RecruitViewModel>(){
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            finish()
        }
        // Recruiter access is granted only after the venue check in getInfo passes.
        findViewById<TextView>(R.id.tv_recruit).setOnClickListener {
            getInfo()
        }
        findViewById<TextView>(R.id.tv_jobWanted).setOnClickListener {
            // RoleChangeActivity reads and toggles this same "ROLE" key.
            MMKV.defaultMMKV().putString("ROLE","2")
            startActivity(Intent(this,RecruitMainActivity::class.java))
            finish()
        }
    }

    private fun getInfo(){
        // Both onUi and onFailed call dismissLoading, so the indicator stays up until one of them
        // runs.
        showLoading()
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        OkHttpUtils.doPost(
            "venues-center!topView",
            map,
            object : GsonObjectCallback<VenueTopViewBean>() {
                override fun onUi(data: VenueTopViewBean) {
                    dismissLoading()
                    // Only status "1" counts as success; any other status shows the server's msg
                    // and leaves the user here.
                    if (data.status == "1") {
                        // An empty venue list means the user manages no venue, so a toast is shown
                        // and no role is stored.
                        if (data.venuescentertopvos.isEmpty()) {
                            ToastUtils.showShort("仅场馆管理员可以招人")
                        } else {
                            MMKV.defaultMMKV().putString("ROLE","1")
                            startActivity(Intent(this@RecruitStartActivity,RecruitMainActivity::class.java))
                            finish()
                        }
                    } else {
                        ToastUtils.showShort(data.msg)
                    }
                }

                // On an IO failure, the loading indicator is cleared and a generic network-error
                // toast is shown.
                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                    ToastUtils.showShort("网络错误")
                }
            })
    }
    override fun initData() {

    }

    override fun layoutId(): Int {
        return R.layout.activity_recruit_start
    }
}
