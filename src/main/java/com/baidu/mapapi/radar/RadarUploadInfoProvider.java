package com.baidu.mapapi.radar;

/**
 * 上传位置信息接口
 * 
 */
public interface RadarUploadInfoProvider {

    /**
     * 获取需要上传的位置信息和用户的ID
     * 
     * @return 位置信息对象
     */
    public RadarUploadInfo getUploadInfo();
}
