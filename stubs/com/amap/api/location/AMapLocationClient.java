// Stand-in for the AMap location client (com.amap.api.location.AMapLocationClient): no GPS, network or native locator here; each start reports one position fixed for the run, read from system properties amap.lat / amap.lng and amap.province, amap.city, amap.cityCode, amap.district, amap.adCode, amap.street (defaults: a place in Beijing), on the main thread.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** Error code when the app holds no location permission. */
    private static final int ERROR_NO_PERMISSION = 12;
    private static final String DEFAULT_LAT = "39.908823";
    private static final String DEFAULT_LNG = "116.397470";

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
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            location.setAddress("中国", System.getProperty("amap.province", "北京市"), System.getProperty("amap.city", "北京市"),
                    System.getProperty("amap.cityCode", "010"), System.getProperty("amap.district", "东城区"),
                    System.getProperty("amap.adCode", "110101"), System.getProperty("amap.street", "东长安街"), "", "");
        }
        return location;
    }
}
