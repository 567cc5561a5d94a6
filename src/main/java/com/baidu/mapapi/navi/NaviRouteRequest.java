package com.baidu.mapapi.navi;

import com.baidu.mapapi.model.LatLng;

/**
 * 导航请求参数类
 *
 */

public class NaviRouteRequest {

    /**
     * 起点坐标
     */
    LatLng startPoint;

    /**
     * 起点位置的百度Uid
     */
    String startUid;

    /**
     * 终点坐标
     */
    LatLng endPoint;

    /**
     * 终点位置的百度Uid
     */
    String endUid;

    /**
     * 设置终点位置百度Uid
     * @param endUid 终点位置百度Uid
     * @return NaviRouteRequest
     */
    public NaviRouteRequest setEndUid(String endUid) {
        // Every setter returns this so a request can be built in one chained expression.
        this.endUid = endUid;
        return this;
    }

    /**
     * 设置终点位置
     * @param endPoint 终点位置
     * @return NaviRouteRequest
     */
    public NaviRouteRequest setEndPoint(LatLng endPoint) {
        // Like the other setters, accepts null and overwrites the earlier value.
        this.endPoint = endPoint;
        return this;
    }

    /**
     * 返回终点位置百度Uid
     * @return 终点位置百度Uid
     */
    public String getEndUid() {
        return endUid;
    }

    /**
     * 返回终点位置
     * @return 终点位置
     */
    public LatLng getEndPoint() {
        return endPoint;
    }

    /**
     * 返回起点位置百度Uid
     * @return 起点位置百度Uid
     */
    public String getStartUid() {
        return startUid;
    }

    /**
     * 返回起点位置
     * @return 起点位置
     */
    public LatLng getStartPoint() {
        return startPoint;
    }

    /**
     * 设置起点位置百度Uid
     * @param startUid 起点位置百度Uid
     * @return NaviRouteRequest
     */
    public NaviRouteRequest setStartUid(String startUid) {
        this.startUid = startUid;
        return this;
    }

    /**
     * 设置起点位置
     * @param startPoint 起点位置
     * @return NaviRouteRequest
     */
    public NaviRouteRequest setStartPoint(LatLng startPoint) {
        // No null check: passing null clears a previously set start point.
        this.startPoint = startPoint;
        return this;
    }
}
