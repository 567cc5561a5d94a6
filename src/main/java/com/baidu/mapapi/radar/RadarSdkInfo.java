/*
 * Version and names of the radar module; RadarManager refuses to load unless VERSION equals the
 * base SDK version, and registers SDK_NAME, here BaiduMapSDK_radar_v4_0_0.
 */
package com.baidu.mapapi.radar;

/**
 * 雷达sdk版本及标识
 * 
 */
public class RadarSdkInfo {
    public static final String VERSION = "4_0_0";
    public static final String SDK_NAME = "BaiduMapSDK_radar_v" + VERSION;
    public static final String MODULE_NAME = "baidumapapi_radar";

    public static String getVersion(){
        return VERSION;
    }

    public static String getSdkName(){
        return SDK_NAME;
    }

    public static String getModuleName(){
        return MODULE_NAME;
    }
}
