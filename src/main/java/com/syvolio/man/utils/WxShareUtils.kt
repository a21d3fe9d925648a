/*
 * Sends content to WeChat through its open SDK. startToShareMiniProgram builds a media message for
 * the entity's share type and loads a thumbnail with Glide, then compresses the image and sends
 * the request from Glide's callback. The message is built before the image loads and is captured
 * by the callback, so sending waits for the load to finish. connectWX opens a customer service
 * chat when the installed WeChat reports a high enough API level, and offers a phone call dialog
 * when WeChat is missing.
 */
package com.syvolio.man.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenvara.eshow.util.ESAppUtil
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.syvolio.main.entity.ShareEntity
import java.io.ByteArrayOutputStream

class WxShareUtils {
    companion object {
        fun startToShareMiniProgram(mContext: Context, shareEntity: ShareEntity) {
            var msg: WXMediaMessage? = null

            // Types 1 (text), 3 (web page) and 4 (mini program) each build a message. For any
            // other type msg stays null, so the ?. assignments below do nothing.
            when (shareEntity.shareType) {
                1 -> { //文本
                    val wxWebpageObject = WXTextObject()
                    // Text shares carry the entity's description as their text. The title and
                    // description also come from the entity.
                    wxWebpageObject.text = shareEntity.description
                    msg = WXMediaMessage(wxWebpageObject)

                }

                3 -> {
                    //网页连接
                    val wxWebpageObject = WXWebpageObject()
                    wxWebpageObject.webpageUrl = shareEntity.webpageUrl
                    msg = WXMediaMessage(wxWebpageObject)
                }

                4 -> { //小程序
                    val miniProgramObj = WXMiniProgramObject()
                    miniProgramObj.webpageUrl = shareEntity.webpageUrl // 兼容低版本的网页链接
                    miniProgramObj.miniprogramType = 0 // 正式版:0，测试版:1，体验版:2
                    // An empty mini program ID falls back to the fixed userName below.
                    if (TextUtils.isEmpty(shareEntity.miniProgramID)) {
                        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"
                    }
                    else {
                        miniProgramObj.userName = shareEntity.miniProgramID
                    }     // 小程序原始id
                    miniProgramObj.path = shareEntity.path            //小程序页面路径
                    msg = WXMediaMessage(miniProgramObj)
                }
            }

            msg?.title = shareEntity.title

            msg?.description = shareEntity.description
            // A non-zero localSource is loaded in preference to thumbData.
            Glide.with(mContext)
                    .asBitmap()
                    .load(if (shareEntity.localSource != 0) shareEntity.localSource else shareEntity.thumbData)
                    .into(object : SimpleTarget<Bitmap>() {
                        // On failure only the superclass runs, so no request is sent to WeChat.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val output = ByteArrayOutputStream()

                            // Web page shares use JPEG quality 10 and all other types use quality
                            // 70, which gives web page thumbnails smaller data.
                            if (shareEntity.shareType == 3) {
                                resource.compress(Bitmap.CompressFormat.JPEG, 10, output);
                            }
                            else {
                                resource.compress(Bitmap.CompressFormat.JPEG, 70, output);
                            }
                            val result = output.toByteArray()
                            msg?.thumbData = result

                            val req = SendMessageToWX.Req()
                            req.transaction = ""
                            req.message = msg
                            req.scene = shareEntity.scene
                            // A new API instance is created for each send with the fixed app ID.
                            val api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID")
                            api.sendReq(req)


                        }
                    })
        }

        fun connectWX(context: Context) {
            val api = WXAPIFactory.createWXAPI(TennisApplication.getInstance(), "YOUR_WX_APP_ID")
            // 判断微信版本是否支持客服会话
            if (api.getWXAppSupportAPI() >= 671090490) {
                val req = WXOpenCustomerServiceChat.Req()
                req.corpId = "YOUR_CORP_ID"
                req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                api.sendReq(req)
            }

            // This check is separate from the one above, so it runs whatever the version check
            // decided.
            if (!api.isWXAppInstalled) {
                MatchCommitTipDialog(context, "请安装微信", "", "电话联系", "知道了", object : KotListener {
                    override fun onClickBack(type: String, extra: String) {
                        // Only callback type 1 places the call; other types do nothing here.
                        if (type == "1") { //电话
                            ESAppUtil.callPhone(context, "13000000000")
                        }

                    }

                }).show()
            }

        }
    }
}
