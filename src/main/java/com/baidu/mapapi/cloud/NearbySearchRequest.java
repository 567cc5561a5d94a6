/*
 * Nearby search request around a center point; it adds a location and an optional radius to the
 * paged parameters.
 */
package com.baidu.mapapi.cloud;

/**
 * 表示一个云检索周边检索的配置参数。
 * <p>
 * 发起周边检索的请求参数，并非每个参数都是必需的，设置好参数后，通过 {@link CloudSearch}的searchNearby方法发起检索
 * 
 * */
public class NearbySearchRequest extends PagedCloudRequest {

    public NearbySearchRequest() {
        super();
        baseUrl = "http://api.map.baidu.com/geosearch/v2/nearby";
        // Because radius defaults to 1000, it is sent even when the caller never sets it.
        radius = 1000;
    }
    
    /**
     * 中心点坐标(必填)。
     */
    public String location;

    /**
     * 搜索半径，默认1000。
     */
    public int radius;

    @Override
    String buildUrl() {
        StringBuilder builder = new StringBuilder();
        String base = super.buildUrl();
        if (base == null) {
            return null;
        }
        builder.append(super.buildUrl());

        // location;
        if (location == null || location.equals("")) {
            return null;
        }
        builder.append("&");
        builder.append("location");
        builder.append("=");
        // location is appended as given, without URL encoding, so any reserved characters must
        // already be escaped.
        builder.append(location);

        // radius;
        if (radius >= 0) {
            // A negative radius leaves the parameter out, while zero is still sent.
            builder.append("&");
            builder.append("radius");
            builder.append("=");
            builder.append(radius);
        }

        return builder.toString();
    }
}
