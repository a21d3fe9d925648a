/*
 * Shows a success screen after an order is submitted. It offers a share dialog built from JSON
 * extras, and a shortcut to TrainnningCampOrderActivity using the numeric "type" extra. getGift
 * asks the server about a member gift and opens GetGiftActivity when one is reported. Every
 * network path dismisses the loading indicator it showed.
 */
package com.syvolio.man.newui.paysuccess

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.TrainnningCampOrderActivity
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.bean.GiftBean
import com.syvolio.man.ui.activity.GetGiftActivity
import com.yzp.mvvmlibrary.base.BaseActivity
import okhttp3.Call
import java.io.IOException

class VenuesOrderSuccessActivity : BaseActivity<HomeViewModel>() {
    override fun layoutId(): Int {
        return R.layout.activity_submit_order_success
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
    }

    override fun initListener() {

        findViewById<TextView>(R.id.tv_recommend_to_friend).setOnClickListener {
            // The dialog is built from the "shareData" and "shareWebData" JSON extras. A missing
            // extra makes !! throw on tap.
            ShareSmallAndWebDialog(
                this,
                GsonUtils.fromJson(intent.getStringExtra("shareData")!!, SmallProgramBean::class.java),
                GsonUtils.fromJson(intent.getStringExtra("shareWebData")!!, ShareEntity::class.java)
            ).show()
        }

        findViewById<TextView>(R.id.tv_check_my_order).setOnClickListener {
            var i = Intent(this,TrainnningCampOrderActivity::class.java).apply {
                // "type" must be a numeric string. A missing value throws NullPointerException,
                // and text like "abc" throws NumberFormatException.
                putExtra("type", intent.getStringExtra("type")!!.toInt())
            }
            startActivity(i)
        }
    }

    // 礼品弹出框
    private fun getGift() {
        showLoading()
        val hashMap = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        hashMap.put("accessToken", token)
        // Posts only the access token, and the response is parsed as GiftBean.
        OkHttpUtils.doPost("user!viewMemberGift", hashMap, object : GsonObjectCallback<GiftBean>(){
            override fun onUi(data: GiftBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(data))
                // Here status is compared with the string "1", while data is compared with the
                // number 1. Both must match before the gift screen opens.
                if (data.status == "1"){
                    if (data.data==1){
                        startActivity(Intent(this@VenuesOrderSuccessActivity,GetGiftActivity::class.java))
                    }
                }
            }

            // A failed request only hides the loading indicator; no gift screen appears and no
            // error is shown.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

        })
    }
}
