/*
 * Handles the video detail response for MaterialDetailActivity. On code "0" it opens
 * VideoDetailActivity when viewing is allowed and otherwise hands over to initVideoPermission. On
 * any other code it shows the server message, and a network failure only hides the loading
 * indicator.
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

/**
 * Description: 视频详情回调，允许观看时直接打开视频，否则检查观看权限
 */
class VideoDetailCallback(
    private val id: String,
    private val type: String,
    private val activity: MaterialDetailActivity
) : GsonObjectCallback<VideoDetailBean>() {

    override fun onUi(t: VideoDetailBean) {
        Logger.e(GsonUtils.toJson(t))
        if (t.code == "0") {
            // allowStatus 为 1 时允许观看
            if (t.data.allowStatus == 1) {
                val bundle = Bundle()
                bundle.putString("videoID", id)
                bundle.putString("type", type)
                activity.startNewActivity(VideoDetailActivity::class.java, bundle)
            } else {
                activity.initVideoPermission(id, type)
            }
        } else {
            ToastUtils.showShort(t.msg)
        }
        // Placed after the branch so the indicator clears whether the video opened, a permission
        // check started or an error was shown.
        activity.hideLoading()
    }

    override fun onFailed(call: Call, e: IOException) {
        activity.hideLoading()
    }
}
