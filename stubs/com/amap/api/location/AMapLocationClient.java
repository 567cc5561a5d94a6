// Stand-in for the AMap location client (com.amap.api.location.AMapLocationClient): no GPS, network or native locator here; each start reports one position fixed for the run, read from system properties amap.lat / amap.lng, and its address, read from the settings beside them: amap.province, amap.city, amap.cityCode, amap.district, amap.adCode, amap.street (defaults: a place in Beijing; an address part not set is empty once amap.lat / amap.lng name another place), on the main thread.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** Error code when the app holds no location permission. */
    private static final int ERROR_NO_PERMISSION = 12;
    /** The position reported while amap.lat / amap.lng are unset: a place in Beijing. */
    public static final String DEFAULT_LAT = "39.908823";
    public static final String DEFAULT_LNG = "116.397470";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (started && listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Of the option only isNeedAddress is ever read. The interval and single-fix settings, which
     * the SDK honours, change nothing here.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Reports the position once; the position does not change during a run, so no further fixes follow. */
    public void startLocation() {
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("fixed");
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            location.setError(ERROR_NO_PERMISSION, "no location permission");
            return location;
        }
        location.setLatitude(Double.parseDouble(System.getProperty("amap.lat", DEFAULT_LAT)));
        location.setLongitude(Double.parseDouble(System.getProperty("amap.lng", DEFAULT_LNG)));
        // The accuracy is always 10 m and the time is the moment of the call, not of a real fix as
        // the SDK reports.
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            location.setAddress("中国", addressPart("amap.province", "北京市"), addressPart("amap.city", "北京市"),
                    addressPart("amap.cityCode", "010"), addressPart("amap.district", "东城区"),
                    addressPart("amap.adCode", "110101"), addressPart("amap.street", "东长安街"), "", "");
        }
        return location;
    }

    /** A part of the address as set beside amap.lat / amap.lng; the Beijing default only goes with the default position. */
    public static String addressPart(String key, String beijing) {
        return System.getProperty(key, System.getProperty("amap.lat") == null && System.getProperty("amap.lng") == null ? beijing : "");
    }
}
