// Stand-in for the AMap map SDK's map controller (com.amap.api.maps.AMap): keeps the camera, markers and circles of a MapView stand-in; taps on the view come back as map clicks.
package com.amap.api.maps;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    final List<Marker> markers = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    LatLng target = new LatLng(39.908823, 116.397470);
    float zoom = 10;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private AMapLocationClient locationClient;

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker[] holder = new Marker[1];
        holder[0] = new Marker(options, () -> {
            markers.remove(holder[0]);
            view.invalidate();
        });
        markers.add(holder[0]);
        view.invalidate();
        return holder[0];
    }

    public Circle addCircle(CircleOptions options) {
        Circle[] holder = new Circle[1];
        holder[0] = new Circle(options, () -> {
            circles.remove(holder[0]);
            view.invalidate();
        });
        circles.add(holder[0]);
        view.invalidate();
        return holder[0];
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        view.invalidate();
    }

    public void clear() {
        markers.clear();
        circles.clear();
        view.invalidate();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /** With the locate type, one fix moves the camera to the device's position. */
    public void setMyLocationEnabled(boolean enabled) {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        if (!enabled) {
            return;
        }
        // No location dot is drawn, unlike the AMap SDK's my-location layer; of the style, only
        // its type is read, so its icon, interval and show settings have no effect.
        locationClient = new AMapLocationClient(view.getContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener((AMapLocation location) -> {
            if (location.getErrorCode() == 0 && myLocationStyle.myLocationTypeIsLocate()) {
                moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), zoom));
            }
        });
        locationClient.startLocation();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /**
     * Only stored: onTap hands taps to the map-click listener alone, so this listener is never
     * called, while the AMap SDK calls it when a marker is tapped.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    void destroy() {
        setMyLocationEnabled(false);
    }

    void onTap(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }
}
