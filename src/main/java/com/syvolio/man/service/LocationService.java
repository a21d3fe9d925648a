/*
 * Wraps one Baidu LocationClient held in a static field, so every instance drives the same client.
 * The first constructor creates it and applies the default option: high accuracy, bd09ll
 * coordinates, a 3000 ms scan span, and address and POI data. Callers call registerListener(), set
 * a callback with setOnLocationListener() and then call start(). The internal listener passes the
 * first accepted result to the callback and then calls stop(). registerListener, isStart and
 * requestHotSpotState assume a constructor has already created the client.
 */
package com.syvolio.man.service;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.orhanobut.logger.Logger;

/**
 * 实现位置回调
 *
 */
public class LocationService {

    /**
     * Static and shared by all instances; only the constructor that finds it null creates it, and
     * later constructors ignore their Context.
     */
    private static LocationClient client = null;

    /**
     * mOption caches the default option built by getDefaultLocationClientOption(); DIYoption is
     * set by setLocationOption() or getOption().
     */
    private static LocationClientOption mOption, DIYoption;
    /**
     * May be null, in which case accepted results are only logged and no callback runs.
     */
    OnLocationListener onLocationListener;

    /**
     * Each instance has its own lock object, so it serializes only calls made through the same
     * instance.
     */
    private Object objLock = new Object();

    public LocationService(Context locationContext) {
        synchronized (objLock) {
            if (client == null) {
                client = new LocationClient(locationContext);
                // Uses the cached static default option, so every instance that creates a client
                // would apply the same object.
                client.setLocOption(getDefaultLocationClientOption());
            }
        }
    }

    /***
     * 注册定位监听
     */
    public void registerListener() {
        // Must run before results are expected, since mListener is what forwards results to
        // onLocationListener.
        client.registerLocationListener(mListener);
    }

    /***
     * 注销定位监听
     */
    public void unregisterListener() {
        try {
            // Any exception is printed and swallowed, so unregistering never fails for the caller.
            client.unRegisterLocationListener(mListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 获取定位SDK版本
     *
     * @return SDK版本
     */
    public String getSDKVersion() {
        // Stays null if no client exists.
        String version = null;
        if (client != null) {
            version = client.getVersion();
        }
        return version;
    }

    /***
     * 重新设置option
     */
    public void setLocationOption() {
        // The client is stopped before its option is replaced and is not restarted here, so the
        // caller must call start() again.
        if (client.isStarted()) {
            client.stop();
        }
        // getDefaultLocationClientOption() returns the cached mOption, so after this line
        // DIYoption and mOption are the same object.
        DIYoption = getDefaultLocationClientOption();
        client.setLocOption(DIYoption);


    }

    /***
     * 获取默认定位参数配置
     *
     * @return LocationClientOption
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built only once and kept in a static field, so all instances share it and any later
        // change to it is seen by every setLocOption that uses it.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
            mOption.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
            mOption.setScanSpan(3000);// 设置发起定位请求的间隔时间为3000ms
            mOption.setIsNeedAddress(true);// 返回的定位结果包含地址信息
            mOption.setIsNeedLocationDescribe(true);// 返回的定位结果包含地址描述信息
            mOption.setNeedDeviceDirect(false);// 返回的定位结果不包含手机机头的方向
            mOption.setLocationNotify(false);
            mOption.setIgnoreKillProcess(true);
            mOption.setIsNeedLocationDescribe(true);// 返回的定位结果包含地址描述信息
            mOption.setIsNeedLocationPoiList(true);// 返回的定位结果包含POI信息
            mOption.SetIgnoreCacheException(false);
            mOption.setOpenGps(true);// 打开gps
            mOption.setIsNeedAltitude(false);// 不需要海拔信息

        }
        return mOption;
    }

    /***
     * 获取自定义的定位参数
     *
     * @return LocationClientOption
     */
    public LocationClientOption getOption() {
        // Creates an empty option if none exists yet; the option returned is not applied to the
        // client here.
        if (DIYoption == null) {
            DIYoption = new LocationClientOption();
        }
        return DIYoption;
    }

    /***
     * 开启定位
     */
    public void start() {
        synchronized (objLock) {
            // The isStarted() check makes repeated start() calls no-ops while the client is
            // running.
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    /***
     * 请求定位
     */
    public void requestLocation() {
        // Does nothing when no client exists.
        if (null != client) {
            client.requestLocation();
        }
    }

    /***
     * 停止定位
     */
    public void stop() {
        synchronized (objLock) {
            // Also called from mListener after a result is delivered, so a later start() is needed
            // to get another result.
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }


    public boolean isStart() {
        // Dereferences client directly, so a client must already exist.
        return client.isStarted();
    }

    /***
     * 请求热点状态
     *
     * @return 热点状态
     */
    public boolean requestHotSpotState() {
        return client.requestHotSpotState();
    }

    /*****
     * 获取定位结果回调，收到有效结果后停止定位
     */
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results, server errors, network errors and criteria errors are dropped: there
            // is no callback and no stop(), so the client keeps requesting every 3000 ms.
            if (null != location && location.getLocType() != BDLocation.TypeServerError
                    && location.getLocType() != BDLocation.TypeNetWorkException
                    && location.getLocType() != BDLocation.TypeCriteriaException) {
                // The values from these getters are not stored; the callback below receives the
                // whole BDLocation instead.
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

                // Only GPS results are logged here; the else-if chain below logs network and
                // offline results.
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

                // The callback runs before stop(), so it sees the result while the client is still
                // marked as started.
                if (onLocationListener != null) {
                    onLocationListener.onLocationListener(location);
                }
                // With the 3000 ms scan span the client would otherwise keep reporting; stopping
                // here ends the session after the first accepted result.
                stop();
            }

        }

    };


    /**
     * Replaces any earlier callback; passing null turns delivery off.
     */
    public void setOnLocationListener(OnLocationListener onLocationListener) {
        this.onLocationListener = onLocationListener;
    }

    /**
     * Receives the accepted BDLocation on whatever thread the SDK uses to call mListener.
     */
    public interface OnLocationListener {
        void onLocationListener(BDLocation bdLocation);

    }
}
