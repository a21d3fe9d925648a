/*
 * Shows a venue's QR code. initData posts the token and venue id once and loads the returned image
 * address into the image view. The screen has no listeners and nothing to retry.
 */
package com.zenvara.tennis.coachtob

import android.os.Bundle
import android.widget.ImageView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coachtob.bean.QRCodeBean
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException
import java.util.HashMap

import okhttp3.Call

/**
 * The venue's QR code, opened from the venue center's more-dialog with the "VenuesId" extra. The
 * server answers the code's image address in data.
 */
class QRCodeActivity : BaseActivity<HomeViewModel>() {

    override fun layoutId(): Int = R.layout.activity_qr_code

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)
    }

    override fun initData() {
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.getToken()
        // Without the extra, an empty venue id is still posted. The server's answer then decides
        // what is shown.
        map["venuesTopId"] = intent.getStringExtra("VenuesId") ?: ""
        OkHttpUtils.doPost("venues-center!qrCode", map, object : GsonObjectCallback<QRCodeBean>() {
            override fun onUi(t: QRCodeBean) {
                if (t.status == "1") {
                    // On status "1", data is treated as an image address and handed to GlideUtils
                    // with the target view.
                    GlideUtils.setImg(t.data, findViewById<ImageView>(R.id.iv_qrCode))
                } else {
                    ToastUtils.showShort(t.msg)
                }
            }

            // A network failure leaves the image view blank with no message.
            override fun onFailed(call: Call, e: IOException) {
            }
        })
    }

    override fun initListener() {
    }
}
