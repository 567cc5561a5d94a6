/*
 * City-scoped search request that adds a required, URL-encoded region to the paged parameters.
 */
package com.baidu.mapapi.cloud;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 表示一个在本地进行检索的配置参数
 * <p>
 * 发起城市内检索的请求参数，并非每个参数都是必需的，设置好参数后，通过CloudSearch的searchLocal方法发起检索
 * 
 * */
public class LocalSearchRequest extends PagedCloudRequest {

    public LocalSearchRequest() {
        super();
        baseUrl = "http://api.map.baidu.com/geosearch/v2/local";
    }

    /**
     * 检索区域(必填)，长度不超过25。 <br>
     */
    public String region;

    /**
     * Returns null when any parent check fails, or when region is null, empty or longer than 25
     * characters. Region is encoded as UTF-8, so non-ASCII text becomes %XX escapes and a space
     * becomes +.
     */
    @Override
    String buildUrl() {
        StringBuilder builder = new StringBuilder();
        String base = super.buildUrl();
        if (base == null) {
            return null;
        }
        builder.append(super.buildUrl());

        // region;
        if (region == null || region.equals("") || region.length() > 25) {
            return null;
        }
        builder.append("&");
        builder.append("region");
        builder.append("=");
        try {
            // If encoding fails, "&region=" is still sent with an empty value.
            builder.append(URLEncoder.encode(region, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
