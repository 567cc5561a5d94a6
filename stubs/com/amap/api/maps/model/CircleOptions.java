// Stand-in for the AMap map SDK's circle options (com.amap.api.maps.model.CircleOptions).
package com.amap.api.maps.model;

public class CircleOptions {
    LatLng center;
    double radius;
    /**
     * Stroke, z-index and colours go undrawn; every circle gets one fixed translucent blue fill.
     */
    float strokeWidth;
    float zIndex;
    int strokeColor;
    int fillColor;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    /** Radius in metres. */
    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public CircleOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }
}
