/*
 * Loading this class checks that the util module's version equals the base SDK version, throwing
 * if it does not, and then registers the util module name with the platform.
 */
package com.baidu.mapapi.util;

import com.baidu.mapapi.MapSdk;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.baidu.platform.comapi.ComApi;

/**
 * 工具包版本检测，保证工具包与主包版本一致性。
 * 
 */
public class SdkVersionCheck {
    
    static {
        if (!MapSdk.getVersion().equals(UtilInfo.getVersion())) {
            throw new BaiduMapSDKException("the version of util is not match with base");
        }
        ComApi.getInstance().setModuleInfo(UtilInfo.getSdkName());
	}
}
