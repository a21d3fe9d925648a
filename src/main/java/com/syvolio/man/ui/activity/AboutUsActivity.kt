/*
 * Shows the about-us page: a contact number is written into the layout, tapping the phone row asks
 * for the CALL_PHONE permission through RxPermissions and then opens the dialer, and the two
 * agreement rows each open H5Activity with a title and a page URL from Api.
 */
package com.syvolio.man.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import com.zenvara.tennis.R
import com.tbruyelle.rxpermissions2.RxPermissions
import com.syvolio.main.httplib.api.Api
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.ui.MBaseActivity

//-----------------------关于我们-------------------------
class AboutUsActivity : MBaseActivity<BasePresenter<BaseView>>() {

    override fun getPageLayoutID(): Int {
        return R.layout.activity_about_us
    }

    //初始化布局中控件
    override fun initView() {
        super.initView()
        // The same number literal is dialed in requestPermission, so both places must change
        // together.
        findViewById<TextView>(R.id.tv_contact_telephone).text = "13000000000"
    }

    //绑定控件监听事件
    override fun initViewListener() {
        super.initViewListener()
        findViewById<LinearLayout>(R.id.ll_mobile).setOnClickListener {
            requestPermission()
        }

        // Each agreement row passes a title and url pair in the bundle to H5Activity; the two rows
        // differ only in these values.
        findViewById<LinearLayout>(R.id.ll_privacy).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "隐私协议")
            bundle.putString("url", Api.html_privacy)
            startNewActivity(H5Activity::class.java, bundle)
        }
        findViewById<LinearLayout>(R.id.ll_service_privacy).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "服务使用协议")
            bundle.putString("url", Api.html_protocol)
            startNewActivity(H5Activity::class.java, bundle)
        }
    }

    /**
     * 请求拨打电话权限
     */
    private fun requestPermission() {
        val rxPermissions = RxPermissions(this)
        // The dialer opens only when the user grants the permission; a denial emits false and
        // nothing happens.
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe { granted ->
            if (granted) {
                // 用户已经同意该权限
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:${"13000000000"}")
                intent.data = data
                startActivity(intent)
            }
        }
    }

}
