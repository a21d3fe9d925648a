/*
 * Turns a share record fetched from the server into a ShareBean and passes it to a listener.
 * getShareInfo shows a loading indicator, posts the id, and hides the indicator in both the
 * success and the failure callback. The listener is called only when the response status is "1".
 */
package com.zenvara.tennis.coach.weight.shareinfo

import android.content.Context
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.ShareBean
import com.zenvara.tennis.coach.bean.ShareDetailsBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.BaseClass
import com.zenvara.tennis.util.tool.LogUtils
import okhttp3.Call
import java.io.IOException

class ShareInfoUtils(context: Context) : BaseClass(context) {


    val SHARE_ZUBAN = "share!shareForInvite"
    interface ShareInfoChuckListener {
        fun backShareInfo(t: ShareBean)
    }

    /**
     * tag is passed to OkHttpUtils.doPost as the request target, and the id is the only form
     * field. On success, the sharevo fields are copied into a new ShareBean. Any other status only
     * logs msg, so the caller gets no callback.
     */
    fun getShareInfo(id: String, tag: String, listener: ShareInfoChuckListener) {
        showLoading()
        val prams = hashMapOf<String, String>()
        prams["id"] = id
        OkHttpUtils.doPost(tag, prams, object : GsonObjectCallback<ShareDetailsBean>() {
            override fun onUi(t: ShareDetailsBean) {
                dismissLoading()
                if ("1" == t.status) {
                    val bean = ShareBean()
                    bean.title = t.sharevo.title
                    // SUMMARY uses content when it is not null, otherwise the title. An empty but
                    // non-null content is kept as it is.
                    bean.SUMMARY = if(t.sharevo.content==null)t.sharevo.title else t.sharevo.content

                    // A non-empty img becomes IMAGE_URL. Otherwise the bean falls back to the
                    // launcher icon through DRAWABLE, so there is always an image source.
                    if (!ESStrUtil.isEmpty(t.sharevo.img)){
                        bean.IMAGE_URL=t.sharevo.img
                    }else{
                        bean.DRAWABLE=R.mipmap.ic_launcher
                    }
                    bean.url =t.sharevo.url
                    listener.backShareInfo(bean)
                }else{
                    LogUtils.e("ShareInfoUtils",t.msg)
                }

            }
            // A transport failure only dismisses the loading indicator and never calls the
            // listener.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }
}
