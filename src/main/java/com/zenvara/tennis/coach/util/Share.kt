/*
 * Builds a WeChat webpage share request from a ShareInfo and sends it through the WeChat open SDK.
 * It first shows a toast and stops if WeChat is not installed. The thumbnail is PNG-encoded into
 * bytes, and the transaction id is an optional prefix followed by the current time in
 * milliseconds.
 */
package com.zenvara.tennis.coach.util

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.ByteArrayOutputStream

fun shareFriends(context: Context, shareInfo: ShareInfo) {
    val iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
    if (!iwxapi.isWXAppInstalled) {
        Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show()
        return
    }
    val shareImage = WXWebpageObject()
    shareImage.webpageUrl = shareInfo.pageUrl
    val wxMediaMessage = WXMediaMessage(shareImage)
    wxMediaMessage.title = shareInfo.title
    wxMediaMessage.description = shareInfo.description
    // A null bitmap yields an empty byte array, because compress is skipped.
    wxMediaMessage.thumbData = bitmapToByteArray(shareInfo.bitmap)
    val req = SendMessageToWX.Req()
    req.transaction = buildTransaction(shareInfo.transaction)
    req.message = wxMediaMessage
    // Category 1 targets Moments and 2 a chat; any other value leaves scene unset.
    when (shareInfo.category) {
        1 -> req.scene = SendMessageToWX.Req.WXSceneTimeline
        2 -> req.scene = SendMessageToWX.Req.WXSceneSession
    }
    iwxapi.sendReq(req)
}

private fun bitmapToByteArray(bitmap: Bitmap?): ByteArray {
    val outputStream = ByteArrayOutputStream()
    bitmap?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    return outputStream.toByteArray()
}

/**
 * 构建一个唯一标识
 */
private fun buildTransaction(type: String?): String {
    // With prefix "img" at time 123 the id is "img123".
    return if (type == null) {
        System.currentTimeMillis().toString()
    } else {
        type + System.currentTimeMillis()
    }
}
