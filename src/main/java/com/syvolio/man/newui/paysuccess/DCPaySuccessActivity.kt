/*
 * Shows a screen after payment with two actions. One button asks the server whether the user
 * already has a huifuid: if they do, it opens ReleaseFreeTennisActivity, and if not, it offers to
 * create an account first. The other button reopens the booking list. The check runs in jiaoyan. A
 * loading indicator covers the network call and is dismissed in both callbacks.
 */
package com.syvolio.man.newui.paysuccess

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.free.ReleaseFreeTennisActivity
import com.zenvara.tennis.coach.bean.SearchForFind
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.view.me.MyBookingActivity
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.man.newui.activitys.OpenAccountActivity
import com.yzp.mvvmlibrary.base.BaseActivity
import okhttp3.Call
import java.io.IOException

class DCPaySuccessActivity : BaseActivity<HomeViewModel>(){
    override fun layoutId(): Int {
        return R.layout.activity_sfpay_success
    }


    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        // Publishing does not start straight away; it first goes through the server check in
        // jiaoyan.
        findViewById<TextView>(R.id.tv_fabu).setOnClickListener {
            jiaoyan()
        }
        findViewById<TextView>(R.id.tv_chakan).setOnClickListener {
            // MyBookingActivity is passed to ESActivityManager.finishActivity before a new one is
            // started. This screen itself is not finished on this path.
            ESActivityManager.getInstance().finishActivity(MyBookingActivity::class.java)
            startActivity(Intent(this,MyBookingActivity::class.java))
        }

    }

    /**
     * Posts the stored access token to "user!getHuifuId". There are three outcomes: status 1 with
     * a blank huifuid shows the account dialog; status 1 with a huifuid opens the release screen;
     * any other status shows the server's msg as a toast.
     */
    private fun jiaoyan() {
        showLoading()
        val hashMap = HashMap<String, String>()
        hashMap.put("accessToken", UserUtils.getToken(this))
        OkHttpUtils.doPost(
            "user!getHuifuId",
            hashMap,
            object : GsonObjectCallback<SearchForFind>() {
                // A network failure only hides the loading indicator, so the user gets no message
                // and stays on this screen.
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }

                override fun onUi(city: SearchForFind) {
                    dismissLoading()
                    if (city.status.equals(1)) {
                        // An empty huifuid means no payout account exists yet, so publishing is
                        // held back until one is created.
                        if (city.huifuid.isEmpty()) {
                            // 跳转创建
                            MatchCommitTipDialog(
                                this@DCPaySuccessActivity,
                                "温馨提示",
                                "发起顺风球，须创建您的收款账户\n（此信息仅结算后台可见）",
                                "去创建",
                                "再想想",
                                object : KotListener {
                                    override fun onClickBack(data1: String, data2: String) {
                                        // OpenAccountActivity opens only when the dialog returns
                                        // "1". Any other value leaves the user here.
                                        if (data1.equals("1")) {
                                            startActivity(Intent(this@DCPaySuccessActivity, OpenAccountActivity::class.java))
                                        }
                                    }
                                },
                                false
                            ).show()

                        } else {
                            // 跳转列表
                            startActivity(Intent(this@DCPaySuccessActivity, ReleaseFreeTennisActivity::class.java).apply {
                                // Forwards this screen's own "orderId" extra under the key
                                // "sku.order.id". If the extra was absent, null is forwarded.
                                putExtra("sku.order.id",intent.getStringExtra("orderId"))
                            })
                            // Closing here means Back from the release screen does not return to
                            // this success page.
                            finish()

                        }
                    } else {
                        ToastUtils.showShort(city.msg)
                    }
                }
            })

    }
}
