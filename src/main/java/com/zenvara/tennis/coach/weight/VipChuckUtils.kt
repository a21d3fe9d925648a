/*
 * Checks a venue state for the signed-in user: without a token it opens the sign-in screen;
 * otherwise it posts the venue id while a loading dialog shows, then hands the parsed state to a
 * listener.
 */
package com.zenvara.tennis.coach.weight

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.bean.NormalStateBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import java.io.IOException
import okhttp3.Call

class VipChuckUtils(context: Context) :BaseClass(context)
{


    fun getVipChuck(venuesId: String, context: Context, listener: VipChuckListener) {
        if (ESStrUtil.isEmpty(UserUtils.getToken(context))) {
            val intent = Intent(context, SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out)
            return
        }

        val params_state = HashMap<String, String>()
        params_state["accessToken"] = UserUtils.getToken(context)
        params_state["id"] = venuesId
        // The loading dialog uses the constructor's context, not the one passed here.
        showLoading()

        OkHttpUtils.doPost("venues!getOpenSa", params_state, object : GsonObjectCallback<NormalStateBean>() {
            override fun onUi(state: NormalStateBean?) {
                dismissLoading()
                // Only a non-null state reaches the listener; a null body just closes the dialog.
                if (listener != null && state != null) listener.backChuck(state)
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                // On failure the listener is never called; the user only sees a toast.
                ESToastUtil.showToast(context, "网络不给力")
            }
        })
    }

    interface VipChuckListener {
        fun backChuck(state: NormalStateBean?)
    }
}
