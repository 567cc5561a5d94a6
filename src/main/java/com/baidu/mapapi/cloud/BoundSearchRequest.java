/*
 * Bound-area search request that reuses the paged parameters and appends a required bounds value,
 * sent without URL encoding.
 */
package com.baidu.mapapi.cloud;

/**
 * 描述一个bound云检索请求
 * */
public class BoundSearchRequest extends PagedCloudRequest {

    public BoundSearchRequest() {
        super();
        baseUrl = "http://api.map.baidu.com/geosearch/v2/bound";
    }

    public String bounds;

    @Override
    String buildUrl() {
        StringBuilder builder = new StringBuilder();
        String base = super.buildUrl();
        if (base == null) {
            return null;
        }
        builder.append(super.buildUrl());

        // bounds
        if (bounds == null || bounds.equals("")) {
            // A missing bounds value voids the whole URL, so null is returned just as it is for
            // the parent's checks.
            return null;
        }
        builder.append("&");
        builder.append("bounds");
        builder.append("=");
        builder.append(bounds);

        return builder.toString();
    }
}
