/*
 * Starts driving navigation in an installed map app through that app's URI scheme. Callers pass
 * longitude before latitude, while each URI writes latitude first. open checks that the app is
 * installed, shows a notice if it is not, and otherwise sends a VIEW intent restricted to that
 * app.
 */
package com.zenvara.tennis.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils

/**
 * 调起手机上的地图应用导航到目的地（经度在前、纬度在后）；未安装时提示
 */
object ThirdPartyMapsGuide {

    private const val PKG_TENCENT = "com.tencent.map"
    private const val PKG_BAIDU = "com.baidu.BaiduMap"
    private const val PKG_GAODE = "com.autonavi.minimap"

    /** 腾讯地图：驾车路线到 dest */
    @JvmStatic
    fun goToTencentMap(context: Context, dest: String, lng: Double, lat: Double) {
        // The destination name and the coordinates go into the route request as given.
        open(context, PKG_TENCENT, "qqmap://map/routeplan?type=drive&to=$dest&tocoord=$lat,$lng", "腾讯地图")
    }

    /** 百度地图：导航到该坐标，title 为空时只给坐标 */
    @JvmStatic
    fun goToBaiduActivity(context: Context, title: String?, lng: Double, lat: Double) {
        // The name is appended after a "|name:" separator, and only when a title is present.
        val name = if (title.isNullOrEmpty()) "" else "|name:$title"
        // coord_type declares the coordinates as GCJ-02, so callers must pass coordinates in that
        // system.
        open(context, PKG_BAIDU, "baidumap://map/direction?destination=latlng:$lat,$lng$name&coord_type=gcj02&mode=driving", "百度地图")
    }

    /** 高德地图：导航到该坐标 */
    @JvmStatic
    fun goToGaoDeMap(context: Context, lng: Double, lat: Double) {
        open(context, PKG_GAODE, "androidamap://navi?sourceApplication=tennis&lat=$lat&lon=$lng&dev=0&style=2", "高德地图")
    }

    private fun open(context: Context, pkg: String, uri: String, appName: String) {
        // An app without a launch intent counts as not installed, and only the notice is shown.
        if (context.packageManager.getLaunchIntentForPackage(pkg) == null) {
            ToastUtils.showShort("请先安装$appName")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // setPackage keeps the intent from going to any other app that handles the same URI.
        intent.setPackage(pkg)
        // NEW_TASK allows starting from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
