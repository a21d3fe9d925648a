/*
 * Connects the app to the WeChat and Alipay clients. payWx and payWxWithId open a pay page inside
 * the mini program, unless the stored pay switch is "0". payALi parses a JSON payload and hands
 * its QR code to Alipay through a VIEW intent. shareWeChat sends a mini program card to a WeChat
 * chat, with a thumbnail taken from a URL, a supplied bitmap or a drawable resource.
 * createBitmapThumbnail compresses a bitmap to a size limit.
 */
package com.zenvara.tennis.coach.weight.smallprogranm

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.tennis.coach.bean.DouGongBean
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.util.ImageUtils
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.SharedPrefUtil
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

object SmallProgramUtils {
    /**
     * App id passed to createWXAPI in every WeChat call here. Only shareWeChat also calls
     * registerApp with it.
     */
    val weiXinId = "WX_APP_ID_PLACEHOLDER"

    /**
     * A pay switch of "0" only shows a toast. Any other value launches the pay page in the mini
     * program as a release build.
     */
    fun payWx(context: Context, payInfo: String,domain:String,apiS:String) {
        val paySwitch = SharedPrefUtil.getPaySwitch(context)
        Logger.e("===========================" + paySwitch)
        if (SharedPrefUtil.getPaySwitch(context) == "0") {
            ToastUtils.showShort("暂不支持微信支付")
        } else {
            val api = WXAPIFactory.createWXAPI(context, weiXinId)
            val req = WXLaunchMiniProgram.Req()
            req.userName = SmallPathUtils.getBallUserName()
            // The values are joined without encoding. For example, payInfo "p", domain "d" and
            // apiS "a" give "pages/appWxPay/index?payInfo=p&domain=d&api=a".
            req.path = "pages/appWxPay/index?payInfo=" + payInfo + "&domain=" + domain + "&api=" + apiS
            Logger.e(req.path)//启动小程序的path
            req.miniprogramType =
                WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            api.sendReq(req)
        }
    }


    /**
     * Follows the same flow as payWx. The only difference is that the launched path ends with
     * "&extra=id".
     */
    fun payWxWithId(context: Context, payInfo: String,domain:String,apiS:String) {
        val paySwitch = SharedPrefUtil.getPaySwitch(context)
        Logger.e("===========================" + paySwitch)
        if (SharedPrefUtil.getPaySwitch(context) == "0") {
            ToastUtils.showShort("暂不支持微信支付")
        } else {
            val api = WXAPIFactory.createWXAPI(context, weiXinId)
            val req = WXLaunchMiniProgram.Req()
            req.userName = SmallPathUtils.getBallUserName()
            req.path =
                "pages/appWxPay/index?payInfo=" + payInfo + "&domain=" + domain + "&api=" + apiS + "&extra=id"
            Logger.e(req.path)//启动小程序的path
            req.miniprogramType =
                WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            api.sendReq(req)
        }
    }

    fun payALi(context: Context, payInfo: String) {
        // payInfo must be JSON whose data object holds qr_code, because the parsed bean's
        // data.qr_code is read directly.
        val bean = GsonUtils.fromJson(payInfo, DouGongBean::class.java)
        Logger.e("DouGongBean")
        Logger.e(bean.data.qr_code)
        val payCode =
            "alipays://platformapi/startapp?saId=10000007&qrcode=" + bean.data.qr_code
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val uri = Uri.parse(payCode)
        intent.setData(uri)
        context.startActivity(intent)

    }

    fun shareWeChat(context: Context, shareBean: SmallProgramBean) {

        LogUtils.e(javaClass.name, shareBean.toString())
        val api = WXAPIFactory.createWXAPI(context, weiXinId)
        api.registerApp(weiXinId)
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = shareBean.webpageUrl
        miniProgramObj.miniprogramType = 0// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = shareBean.userName      //小程序原始id  公众平台-设置-开发者设置可查找小程序原始id
        miniProgramObj.path = shareBean.path

        //小程序页面路径;对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = shareBean.title
        msg.description = shareBean.description
        // An empty imgurl takes the drawable branch, which decodes and sends on the calling
        // thread. Any other value loads and sends on a new thread.
        if (!ESStrUtil.isEmpty(shareBean.imgurl)) {
            // Both the image load and sendReq run on this thread, so shareWeChat returns before
            // the message is sent.
            Thread {
                val thumbBmp: Bitmap
                // "YS" means the picture comes from imgBitmap instead of being downloaded. Any
                // other imgurl is fetched through ImageUtils.
                if (shareBean.imgurl != "YS") {
                    val s = ImageUtils.getImageFromURL(shareBean.imgurl)
                    // The downloaded bytes are used directly as the thumbnail, without passing
                    // through createBitmapThumbnail.
                    msg.thumbData = s
                } else {
                    thumbBmp = shareBean.imgBitmap as Bitmap
                    // 100 means a 100 KB limit, which is 102400 bytes.
                    msg.thumbData = createBitmapThumbnail(thumbBmp,100)
                }
                val req = SendMessageToWX.Req()
                req.transaction = ""
                req.scene = SendMessageToWX.Req.WXSceneSession
                req.message = msg
                api.sendReq(req)
            }.start()
        } else {
            val thumbBmp =
                BitmapFactory.decodeResource(context.resources, shareBean.drawable)
            // decodeResource returns null when the drawable cannot be decoded as a bitmap. In that
            // case nothing is sent and only a log line is written.
            if (thumbBmp != null) {
                msg.thumbData = createBitmapThumbnail(thumbBmp,100)
                val req = SendMessageToWX.Req()
                req.transaction = ""
                req.scene = SendMessageToWX.Req.WXSceneSession

                req.message = msg
                api.sendReq(req)
            } else {
                Log.d("dev--", "分享图为空")
            }
        }
    }
    /**
     * 压缩图片，这里建议该方法放在线程中执行
     *
     * @param bmp
     * @return
     */
    fun createBitmapThumbnail(bmp:Bitmap,maxKb:Int):ByteArray {
        var quality = 100//压缩比
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so quality has no effect on this first pass. For example, with maxKb
        // 100 a 150000-byte PNG exceeds 102400 bytes and moves on to the JPEG loop.
        bmp.compress(Bitmap.CompressFormat.PNG, quality, baos)
        // maxKb is a limit in kilobytes. A PNG that already fits is
        // returned as is. Otherwise JPEG is tried at qualities 100, 95 … 10, and the last result
        // is returned even if it is still too large.
        while (baos.toByteArray().size > maxKb * 1024 && quality != 5) {
            // reset clears the earlier output so that each pass measures only the newest encoding.
            baos.reset()
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            quality -= 5// 每次都减少5
        }
        return baos.toByteArray()
    }

}
