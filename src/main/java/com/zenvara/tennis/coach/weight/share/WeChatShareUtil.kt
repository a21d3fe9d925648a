/*
 * Shares an image to a WeChat chat through the WeChat open SDK, using one lazily created instance.
 * shareImage registers the app, has Glide load the path as a bitmap, and only once loading
 * succeeds builds the message. That message carries the full bitmap plus a PNG thumbnail from
 * bmpToByteArray and is tagged with an id from buildTransaction before being sent. If loading
 * fails, nothing is sent.
 */
package com.zenvara.tennis.coach.weight.share

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.ByteArrayOutputStream

class WeChatShareUtil private constructor(){
    companion object {

        // 单例
        @Volatile
        private var instance: WeChatShareUtil? = null

        // 获取单例
        fun getInstance(): WeChatShareUtil {
            // The check outside the lock skips locking after creation, the check inside stops two
            // threads from both creating one, and @Volatile makes the write visible to other
            // threads.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = WeChatShareUtil()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * 分享图片
     */
    fun shareImage(context: Context, imgPath:String?) {
        val wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        wxapi.registerApp("YOUR_WECHAT_APP_ID")
        Glide
                .with(context)
                .asBitmap()
                .load(imgPath)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        //创建 WXImageObject
                        val img = WXImageObject(resource)

                        val msg = WXMediaMessage()
                        msg.mediaObject = img

                        //设置缩略图
                        val bmp = Bitmap.createScaledBitmap(resource, 150, 150, true)
                        msg.thumbData = bmpToByteArray(bmp)

                        //构造一个Req
                        val req = SendMessageToWX.Req()
                        req.transaction = buildTransaction("img")
                        req.message = msg
                        // WXSceneSession sends to a chat conversation rather than to Moments.
                        req.scene = SendMessageToWX.Req.WXSceneSession
                        //发起请求
                        wxapi.sendReq(req)
                    }
                })

    }

    fun bmpToByteArray(bm: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return baos.toByteArray()
    }

    fun buildTransaction(type: String?): String {
        // Appends epoch milliseconds to the type, so "img" at 123456 ms gives "img123456"; null
        // gives "123456".
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

}
