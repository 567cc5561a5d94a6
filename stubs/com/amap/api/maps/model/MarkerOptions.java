// Stand-in for the AMap map SDK's marker options (com.amap.api.maps.model.MarkerOptions).
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    String title;
    /**
     * Icon and anchor go undrawn; markers show as red dots.
     */
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1f;

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
