/*
 * Shows one venue on an embedded Tencent map and offers navigation to it through third-party map
 * apps. initData decodes the venue from a JSON string in the intent extras and finishes at once if
 * that yields null. Otherwise it sets the titles, places a titled marker at the venue's
 * coordinates, and moves the camera there. The title bar's right text opens a bottom dialog whose
 * three callbacks pass the stored coordinates to ThirdPartyMapsGuide. A lazily created MapView is
 * added into the layout's map container, and the activity forwards its resume, restart, pause and
 * destroy calls to it.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.widget.LinearLayout
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.dialog.MapBottomDialog
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity.VenuesvoBean
import com.zenvara.tennis.utils.ThirdPartyMapsGuide
import com.orhanobut.logger.Logger
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.syvolio.man.widget.TitleView

class VenueMapActivity : BaseNewActivtiy() {
    /**
     * `lat` and `lng` are copied from the venue bean. The navigation calls receive them in (lng,
     * lat) order.
     */
    internal var lat: Double = 0.toDouble()
    internal var lng: Double = 0.toDouble()
    internal var vBean: VenuesvoBean? = null
    /**
     * The dialog is created on first access, when its click listener is set in initData.
     */
    private val mBottomDialog: MapBottomDialog by lazy { MapBottomDialog(this) }
    /**
     * This MapView is built in code rather than taken from the layout. It is created on first
     * access in initData, and the lifecycle overrides below forward to it.
     */
    private val mQQMapView: MapView by lazy { MapView(this) }
    override fun initData() {
        findViewById<LinearLayout>(R.id.llBack).setOnClickListener{finish()}

        // The `!!` throws if the intent has no extras. The string under "vBean" is parsed as JSON
        // into the venue bean.
        vBean = GsonUtils.fromJson<VenuesvoBean>(intent.extras!!.getString("vBean"), VenuesvoBean::class.java)
        // When there is no bean, the activity finishes before any map setup runs.
        if (vBean == null) {
            finish()
            return
        }
        setTitle(vBean!!.name)
        findViewById<TitleView>(R.id.title_view).setTitle(vBean!!.name)
        lat = vBean!!.lat
        lng = vBean!!.lng
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener { mBottomDialog.show() }
        mBottomDialog.setClicklistener(object : MapBottomDialog.ClickListenerInterface {

            override fun doTX() {
                ThirdPartyMapsGuide.goToTencentMap(mContext, "终点", lng, lat)
            }

            override fun doBD() {
                ThirdPartyMapsGuide.goToBaiduActivity(mContext, null, lng, lat)
            }

            override fun doGD() {
                ThirdPartyMapsGuide.goToGaoDeMap(mContext, lng, lat)
            }
        })
        // The code-built MapView is nested inside the `qq_map` view from the layout.
        findViewById<MapView>(R.id.qq_map).addView(mQQMapView)
        Logger.e(vBean!!.lat.toString())
        Logger.e(vBean!!.lng.toString())
        val center = LatLng(vBean!!.lat, vBean!!.lng)
        //创建在指定位置的点标记
        val markerOptions = MarkerOptions(center)
        markerOptions.title(vBean!!.name)
        // The marker title is the venue name, which the info window shown at the end displays.
        val marker = mQQMapView.map.addMarker(markerOptions)
        marker.isInfoWindowEnable = true

        //一个新的相机位置，包含目标、缩放等级、角度等属性
        val newCamera = CameraPosition(
                center,
                16f,
                //倾斜角度
                45f,
                //从正上方看到的地图区域的上边缘方向
                45f)
        //一个带常用变更类型的构造工厂类
        var cameraUpdate = CameraUpdateFactory.newCameraPosition(newCamera)
        //移动相机
        mQQMapView.map.moveCamera(cameraUpdate)
        //显示infoWindow
        marker.showInfoWindow()
    }

    /**
     * Each lifecycle override calls super first and then the matching MapView method.
     */
    override fun onResume() {
        super.onResume()
        mQQMapView.onResume()
    }

    override fun onRestart() {
        super.onRestart()
        mQQMapView.onRestart()
    }

    override fun onPause() {
        super.onPause()
        mQQMapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mQQMapView.onDestroy()

    }

    override fun setData() {

    }


    override fun getData() {}

    override fun initLayout(): Int {
        return R.layout.activity_venuemap
    }

    override fun initParmas(bundle: Bundle?) {

    }


}
