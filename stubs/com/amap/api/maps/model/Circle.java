// Stand-in for the AMap map SDK's circle (com.amap.api.maps.model.Circle): an area drawn on the stand-in map.
package com.amap.api.maps.model;

public class Circle {
    private final CircleOptions options;
    private final Runnable onRemove;

    public Circle(CircleOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public double getRadius() {
        return options.radius;
    }

    public void remove() {
        onRemove.run();
    }
}
