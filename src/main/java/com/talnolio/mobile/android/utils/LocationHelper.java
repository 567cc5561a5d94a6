/*
 * Keeps one process-wide AMap location client and remembers the last result it reported. The first
 * startLocation call builds the client with battery-saving mode, address lookup, mock locations
 * refused and a 2000 ms interval; later calls reuse that client and only start it again. Each
 * callback writes longitude and latitude as strings and the address as one joined string, and the
 * getters read those fields. Until the first callback arrives, all three getters return null.
 * stopLocation does nothing if startLocation was never called.
 */
package com.talnolio.mobile.android.utils;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.LogUtils;

/**
 * 高德定位
 */
public class LocationHelper {
    private String tag = "zw--map";

    /**
     * The field is volatile so that the double-checked lock in getInstance publishes a fully built
     * instance to other threads.
     */
    private volatile static LocationHelper instance;

    private String address;
    private String latitude;
    private String longitude;

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    private LocationHelper() {
    }

    /**
     * Lazy creation: the synchronized block is entered only while instance is still null, and the
     * second null check stops two racing threads from each creating one.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }

        return instance;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void startLocation() {
        // Client and options are created only once, so the options set here cannot change for the
        // life of the singleton.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(MartianApp.getContext());
            locationClient.setLocationListener(locationListener);
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
            //设置定位模式为Battery_Saving低功耗模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置是否返回地址信息
            locationOption.setNeedAddress(true);
            //不允许模拟位置
            locationOption.setMockEnable(false);
            //设置定位间隔,单位毫秒
            locationOption.setInterval(2000);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
        }

        //启动定位
        locationClient.startLocation();
    }

    public void stopLocation() {
        if (locationClient == null) {
            return;
        }

        //停止定位
        locationClient.stopLocation();
    }

    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Error code 0 means success. The double coordinates are turned into text by
                // string concatenation, so 116.397 becomes "116.397".
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    longitude = aMapLocation.getLongitude()+"";
                    latitude =  aMapLocation.getLatitude()+ "";
                    // Province, city, district and street are joined with no separator, and any
                    // null part appears as the text "null".
                    address = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet();

                    // Debug output only; none of these logged values is stored.
                    LogUtils.debug(tag, "当前定位结果来源-----" + aMapLocation.getLocationType());
                    LogUtils.debug(tag, "纬度 ----------------" + aMapLocation.getLatitude());
                    LogUtils.debug(tag, "经度-----------------" + aMapLocation.getLongitude());
                    LogUtils.debug(tag, "精度信息-------------" + aMapLocation.getAccuracy());
                    LogUtils.debug(tag, "地址-----------------" + aMapLocation.getAddress());
                    LogUtils.debug(tag, "国家信息-------------" + aMapLocation.getCountry());
                    LogUtils.debug(tag, "省信息---------------" + aMapLocation.getProvince());
                    LogUtils.debug(tag, "城市信息-------------" + aMapLocation.getCity());
                    LogUtils.debug(tag, "城区信息-------------" + aMapLocation.getDistrict());
                    LogUtils.debug(tag, "街道信息-------------" + aMapLocation.getStreet());
                    LogUtils.debug(tag, "街道门牌号信息-------" + aMapLocation.getStreetNum());
                    LogUtils.debug(tag, "城市编码-------------" + aMapLocation.getCityCode());
                    LogUtils.debug(tag, "地区编码-------------" + aMapLocation.getAdCode());
                    LogUtils.debug(tag, "当前定位点的信息-----" + aMapLocation.getAoiName());
                } else {
                    //显示错误信息，ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                    // On failure the coordinates become "0", but address keeps whatever the last
                    // successful callback stored.
                    longitude = "0";
                    latitude = "0";
                }
            }
        }
    };
}
