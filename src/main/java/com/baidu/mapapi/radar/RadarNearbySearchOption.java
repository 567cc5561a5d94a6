package com.baidu.mapapi.radar;

import com.baidu.mapapi.model.LatLng;

import java.util.Date;

/**
 * 周边雷达检索参数类
 * 
 */
public class RadarNearbySearchOption {

    LatLng center;

    // 半径,默认为-1
    int radius = -1;


    // 分页索引,默认索引为第0页
    int pageIndex = 0;

    // 分页容量,默认容量为10条
    int pageCapacity = 10;

    /**
     * Default order when setSortType is never called or is given null.
     */
    RadarNearbySearchSortType sortType = RadarNearbySearchSortType.distance_from_near_to_far;

    Date startTime;
    Date endTime;

    public RadarNearbySearchOption() {
    }

    /**
     * 设置检索中心点。未设置时使用上一次上传位置信息时的坐标，如果没有则此检索失败
     *
     * @param location 地理坐标
     *
     * @return RadarNearbySearchOption
     */
    public RadarNearbySearchOption setCenter(LatLng location) {
        // A null center is ignored, leaving the previous center, so the search falls back to the
        // last uploaded location.
        if (location != null) {
            this.center = location;
        }
        return this;
    }

    /**
     * 设置分页容量，默认为10条
     *
     * @param capacity 分页容量
     *
     * @return RadarNearbySearchOption
     */
    public RadarNearbySearchOption setPageCapacity(int capacity) {
        // Not validated here; RadarManager divides by this value when computing the page count, so
        // zero makes parsing fail with an arithmetic error.
        this.pageCapacity = capacity;
        return this;
    }

    /**
     * 设置分页索引，默认为0
     *
     * @param index 分页索引
     *
     * @return RadarNearbySearchOption
     */
    public RadarNearbySearchOption setPageIndex(int index) {
        this.pageIndex = index;
        return this;
    }

    /**
     * 设置搜索的半径
     *
     * @param radius 搜索的半径
     *
     * @return RadarNearbySearchOption
     */
    public RadarNearbySearchOption setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    /**
     * 设置搜索结果的排序方式
     *
     * @param type 排序方式
     *
     * @return RadarNearbySearchOption
     */
    public RadarNearbySearchOption setSortType(RadarNearbySearchSortType type) {
        if (type != null) {
            this.sortType = type;
        }
        return this;
    }

    /**
     * 设置检索的时间范围，两者均不为null时才生效
     *
     * @param start 开始时间
     * @param end   结束时间
     *
     * @return RadarNearbySearchOption
     */
    public RadarNearbySearchOption setTimeRange(Date start, Date end) {
        // Both bounds are replaced together or not at all; order is only checked later by
        // RadarManager.nearbySearch, which rejects start >= end.
        if (start != null && end != null) {
            this.startTime = start;
            this.endTime = end;
        }
        return this;
    }

}
