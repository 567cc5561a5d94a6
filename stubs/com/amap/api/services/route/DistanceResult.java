// Stand-in for the AMap search SDK's distance result (com.amap.api.services.route.DistanceResult).
package com.amap.api.services.route;

import java.util.List;

public class DistanceResult {
    private final List<DistanceItem> items;

    DistanceResult(List<DistanceItem> items) {
        this.items = items;
    }

    public List<DistanceItem> getDistanceResults() {
        return items;
    }
}
