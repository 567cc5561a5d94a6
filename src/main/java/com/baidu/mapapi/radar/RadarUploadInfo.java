package com.baidu.mapapi.radar;

import com.baidu.mapapi.model.LatLng;

/**
 * 上传位置信息
 * 
 */
public class RadarUploadInfo {

    /**
     * 位置信息
     */
    public LatLng location;

    /**
     * 用户的ID，当上传者自身有用户ID，可通过该字段进行设置。
     */
    public String userId;
}
