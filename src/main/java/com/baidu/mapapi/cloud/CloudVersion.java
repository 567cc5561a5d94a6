/*
 * Constants that name this cloud module and its version; CloudSearch checks getVersion against the
 * base SDK and registers getSdkName with the platform.
 */
package com.baidu.mapapi.cloud;

/**
 * 云检索包版本信息
 * 
 */
public class CloudVersion {
	public static final String SDK_NAME = "BaiduMapSDK_cloud_v4_0_0";
	public static final String VERSION = "4_0_0";
	public static final String MODULE_NAME = "baidumapapi_cloud";

	public static String getVersion() {
		return VERSION;
	}

	public static String getSdkName() {
		return SDK_NAME;
	}

	public static String getModuleName() {
		return MODULE_NAME;
	}
}
