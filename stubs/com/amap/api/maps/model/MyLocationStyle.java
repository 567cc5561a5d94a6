// Stand-in for the AMap map SDK's my-location style (com.amap.api.maps.model.MyLocationStyle).
package com.amap.api.maps.model;

public class MyLocationStyle {
    /** Locate once and move the camera there. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    /**
     * Only the type is read, through myLocationTypeIsLocate; no location dot is drawn.
     */
    BitmapDescriptor icon;
    long interval = 1000;
    int type = LOCATION_TYPE_LOCATE;
    boolean show = true;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle interval(long millis) {
        interval = millis;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.show = show;
        return this;
    }

    public boolean myLocationTypeIsLocate() {
        return type == LOCATION_TYPE_LOCATE;
    }
}
