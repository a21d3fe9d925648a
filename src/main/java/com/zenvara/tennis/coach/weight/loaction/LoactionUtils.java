/*
 * Wraps a Baidu LocationClient owned by each instance. startLocation() creates the client on first
 * use, configures it for a single high-accuracy fix with address data, registers the inner
 * listener and starts it. Every result the listener receives is logged by type and handed to the
 * OnLocationListener given to the constructor. onLocDiagnosticMessage turns a diagnostic code into
 * an advice dialog shown on the stored Context. stopLocation stops the client only if it exists
 * and is running.
 */
package com.zenvara.tennis.coach.weight.loaction;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.common.dialog.ConfirmInfoDialog;
import com.orhanobut.logger.Logger;

public class LoactionUtils {
    /**
     * Stays null until the first startLocation() call.
     */
    public LocationClient mLocationClient = null;
    /**
     * Created together with the enclosing object, so it is registered once, when the client is
     * created.
     */
    public BDLocationListener myListener = new MyLocationListener();
    Context mContext;
    OnLocationListener onLocationListener;

    /**
     * onLocationListener must be non-null, because results are passed to it without a null check.
     */
    public LoactionUtils(Context context, OnLocationListener onLocationListener) {
        mContext = context;
        this.onLocationListener = onLocationListener;
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        LogUtils.e(getClass().getName(), "startLocation: ");
        // Creation, configuration and registration happen only once; initLocation() must run after
        // the client is assigned, because it sets the option on mLocationClient.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(mContext);
            initLocation();
            mLocationClient.registerLocationListener(myListener);    //注册监听函数
        }
        // Called on every invocation, including when the client is already running.
        mLocationClient.start();
    }

    public void stopLocation() {
        if (mLocationClient != null && mLocationClient.isStarted())
            mLocationClient.stop();
    }

    /**
     * 设置百度定位相关属性
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        // With a span of 0 each start() asks for a single fix, so calling startLocation() again
        // requests another one.
        option.setScanSpan(0);//0即仅定位一次
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(false);//不按照1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(false);//不需要位置语义化结果
        option.setIsNeedLocationPoiList(false);//不需要POI结果
        option.setIgnoreKillProcess(false);//stop的时候杀死定位SDK的独立进程
        option.setEnableSimulateGps(false);//不使用GPS仿真结果
        // 5 * 60 * 1000 = 300000 ms, which is five minutes.
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        mLocationClient.setLocOption(option);
    }

    /**
     * Non-static inner class, so it reads mContext and onLocationListener from the enclosing
     * instance.
     */
    public class MyLocationListener implements BDLocationListener {
        /**
         * 接收定位结果并回调给监听者
         *
         * @param location 定位结果
         */
        @Override
        public void onReceiveLocation(BDLocation location) {

            // Assumes the location passed in is non-null; the values from these getters are not
            // stored.
            location.getTime();//获得位置获取的时间
            location.getLocationID();//获得定位ID
            location.getLocType();//获得当前位置状态码
            location.getLatitude();//获得当前位置纬度坐标
            location.getLongitude();//获得当前位置经度

            location.getRadius();//处于水平面的定位精度单位是米
            location.getAddrStr();//获得粗略的描述地址
            location.getCountry();//获得国家
            location.getCountryCode();//获得国家编码
            location.getCity();//获得城市
            location.getCityCode();//获得城市编码
            location.getDistrict();//获得区县
            location.getStreet();//获得街道
            location.getStreetNumber();//获得街道编号
            location.getLocationDescribe();//获得位置语义化描述
            location.getPoiList();//获得周边POI信息
            location.getBuildingID();//获得建筑物ID
            location.getBuildingName();//获得建筑物
            location.getFloor();//获得室内定位楼层

            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                Logger.e("TypeGpsLocation");//GPS定位结果
                location.getSpeed();// 单位：公里每小时
                location.getSatelliteNumber();// 获取卫星数
                location.getAltitude();// 获取海拔高度信息，单位米
                location.getDirection();// 获取方向信息，单位度
            }
            if (location.getLocType() == BDLocation.TypeServerError) {
                Logger.e("TypeServerError");//服务器错误
                location.getSpeed();// 单位：公里每小时
                location.getSatelliteNumber();// 获取卫星数
                location.getAltitude();// 获取海拔高度信息，单位米
                location.getDirection();// 获取方向信息，单位度
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                location.getOperators();//获得运营商
                Logger.e("TypeNetWorkLocation");//网络定位结果
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                Logger.e("TypeOffLineLocation");//离线定位结果
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                Logger.e("TypeServerError");//服务器错误
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                Logger.e("TypeNetWorkException");//网络不通
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                Logger.e("TypeCriteriaException");//无效的位置参数
            }

            // Runs for every result type, including error types, so the receiver has to check
            // getLocType() itself.
            onLocationListener.onLocationListener(location);

        }

        /**
         * diagnosticType selects which advice dialog is shown. Codes outside 1 to 7 show no dialog.
         */
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            // Codes map to advice: 1 GPS, 2 Wi-Fi, 3 poor network, 4 location permission, 5
            // location switch, 6 Wi-Fi or SIM card, 7 airplane mode. Each call opens a new dialog
            // on mContext, and locType and diagnosticMessage are ignored.
            if (diagnosticType == 1) {
                new ConfirmInfoDialog(mContext, "建议打开GPS以调高定位精准度！").show();
            } else if (diagnosticType == 2) {
                new ConfirmInfoDialog(mContext, "建议打开wifi，这样有助于提高网络定位精度！").show();
            } else if (diagnosticType == 4) {
                new ConfirmInfoDialog(mContext, "为提高定位准确度，请授予网球班定位权限！").show();
            } else if (diagnosticType == 3) {
                new ConfirmInfoDialog(mContext, "当前网络不佳，请确认网络状态是否异常！").show();
            } else if (diagnosticType == 7) {
                new ConfirmInfoDialog(mContext, "当前为飞行模式，请关闭飞行模式后再试！").show();
            } else if (diagnosticType == 6) {
                new ConfirmInfoDialog(mContext, "为提高定位准确度，当前设备需要打开wifi或者插入sim卡！").show();
            } else if (diagnosticType == 5) {
                new ConfirmInfoDialog(mContext, "为提高定位准确度，请到设置中开启定位开关！").show();
            }
        }
    }


    /**
     * Implemented by the caller and passed to the constructor; it receives every location result,
     * including error types.
     */
    public interface OnLocationListener {
        void onLocationListener(BDLocation bdLocation);
    }
}
