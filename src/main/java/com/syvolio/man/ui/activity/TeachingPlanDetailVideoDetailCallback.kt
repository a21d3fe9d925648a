/*
 * Handles the video-detail response for a teaching plan item. A code of "0" with allowStatus 1
 * opens VideoDetailActivity with the video id and type. A code of "0" with any other allowStatus
 * hands over to initVideoPermission on the activity. Any other code shows the server message.
 * Loading is hidden in every branch, including network failure.
 */
package com.syvolio.man.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.bean.VideoDetailBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.orhanobut.logger.Logger
import java.io.IOException
import okhttp3.Call

class TeachingPlanDetailVideoDetailCallback(private val id: String, private val type: String, private val activity: TeachingPlanDetailActivity) : GsonObjectCallback<VideoDetailBean>() {
    override fun onUi(t: VideoDetailBean) {
        Logger.e(GsonUtils.toJson(t))
        if (t.code == "0") {
            if (t.data.allowStatus == 1) {
                val bundle = Bundle()
                bundle.putString("videoID", id)
                bundle.putString("type", type)
                activity.startNewActivity(VideoDetailActivity::class.java, bundle)
            } else  //未解锁
                activity.initVideoPermission(id, type)
        } else ToastUtils.showShort(t.msg)
        activity.hideLoading()
    }

    override fun onFailed(call: Call, e: IOException) {
        activity.hideLoading()
    }
}
