/*
 * Supplies the util module's version and name strings, which SdkVersionCheck reads.
 */
package com.baidu.mapapi.util;

public class UtilInfo {
	public static String getVersion() {
		return "4_0_0";
	}
	
	public static String getSdkName() {
		return "BaiduMapSDK_util_v4_0_0";
	}
}
