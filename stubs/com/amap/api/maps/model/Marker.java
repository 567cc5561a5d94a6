// Stand-in for the AMap map SDK's marker (com.amap.api.maps.model.Marker): a point on the stand-in map.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;
    private final Runnable onRemove;
    private String snippet;
    private boolean infoWindowEnable = true;

    public Marker(MarkerOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    /**
     * No info window is ever shown here, unlike AMap.
     */
    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
    }

    public void remove() {
        onRemove.run();
    }
}
