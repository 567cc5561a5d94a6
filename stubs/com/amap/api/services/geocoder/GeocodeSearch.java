// Stand-in for the AMap search SDK's geocoder (com.amap.api.services.geocoder.GeocodeSearch): there is no AMap address index here; the one area known is the one the AMap location stand-in reports (system properties amap.province, amap.city, amap.district, amap.street, amap.lat, amap.lng). A point within 50 km of it gets that street address plus its own coordinates, farther points get none; a name is placed at that area's point. Answers come on the main thread with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private static final double AREA_RADIUS_DEGREES = 0.45;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint area = areaPoint();
        RegeocodeAddress address = null;
        // The area is a box of 0.45 degrees each way, not a circle, where the SDK reverse-geocodes
        // any point. With the default latitude 39.9, 0.45 degrees is about 50 km north–south but
        // only about 38 km east–west (0.45 × 111.3 × cos 39.9°).
        if (Math.abs(query.point.getLatitude() - area.getLatitude()) < AREA_RADIUS_DEGREES
                && Math.abs(query.point.getLongitude() - area.getLongitude()) < AREA_RADIUS_DEGREES) {
            address = new RegeocodeAddress(areaAddress() + String.format(Locale.US, "(%.6f,%.6f)",
                    query.point.getLatitude(), query.point.getLongitude()));
        }
        RegeocodeResult result = new RegeocodeResult(address);
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> addresses = new ArrayList<>();
        if (!TextUtils.isEmpty(query.locationName)) {
            addresses.add(new GeocodeAddress(areaAddress() + query.locationName, areaPoint()));
        }
        GeocodeResult result = new GeocodeResult(addresses);
        handler.post(() -> {
            if (listener != null) {
                listener.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static LatLonPoint areaPoint() {
        return new LatLonPoint(Double.parseDouble(System.getProperty("amap.lat", AMapLocationClient.DEFAULT_LAT)),
                Double.parseDouble(System.getProperty("amap.lng", AMapLocationClient.DEFAULT_LNG)));
    }

    private static String areaAddress() {
        return AMapLocationClient.addressPart("amap.province", "北京市") + AMapLocationClient.addressPart("amap.city", "北京市")
                + AMapLocationClient.addressPart("amap.district", "东城区") + AMapLocationClient.addressPart("amap.street", "东长安街");
    }
}
