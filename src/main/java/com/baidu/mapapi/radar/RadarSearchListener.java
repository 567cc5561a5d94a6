package com.baidu.mapapi.radar;

/**
 * 周边雷达检索结果监听接口
 * 
 */
public interface RadarSearchListener {

    /**
     * 清除位置信息结果回调, 此结果可使用RadarManager.addListener给RadarManager
     * 设置监听类获得通知。
     * 
     * @param error
     *            RADAR_NO_ERROR表示成功，其他错误码参考 RadarSearchError类
     */
    public void onClearInfoResult(RadarSearchError error);

    /**
     * 获取周边位置信息结果回调，返回某区域圆形范围内符合条件的位置信息列表。
     * 
     * @param result
     *            检索结果，出错时为null
     * @param error
     *            RADAR_NO_ERROR表示成功，其他错误码参考 RadarSearchError类
     */
    public void onGetNearbyInfoResult(RadarNearbyResult result,
            RadarSearchError error);

    /**
     * 上传位置信息结果回调, 此结果可使用RadarManager.addListener给RadarManager
     * 设置监听类获得通知。
     * 
     * @param error
     *            RADAR_NO_ERROR表示成功，其他错误码参考 RadarSearchError类
     */
    public void onUploadInfoResult(RadarSearchError error);

}
