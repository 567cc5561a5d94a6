// Stand-in for the AMap map SDK's map view (com.amap.api.maps.MapView): no map tiles; draws the markers and circles around the camera target on a plain background (Web Mercator scale) and turns a tap into the map point under it.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private static final double METERS_PER_DEGREE = 111320d;
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFEDEAE2);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Metres one pixel spans at the camera's zoom and latitude (256-pixel tiles). */
    private double metersPerPixel() {
        return 156543.03392 * Math.cos(Math.toRadians(map.target.latitude)) / Math.pow(2, map.zoom);
    }

    LatLng fromScreen(float x, float y) {
        double mpp = metersPerPixel();
        double lat = map.target.latitude - (y - getHeight() / 2f) * mpp / METERS_PER_DEGREE;
        double lng = map.target.longitude + (x - getWidth() / 2f) * mpp / (METERS_PER_DEGREE * Math.cos(Math.toRadians(map.target.latitude)));
        return new LatLng(lat, lng);
    }

    private float[] toScreen(LatLng latLng) {
        double mpp = metersPerPixel();
        float x = (float) (getWidth() / 2f + (latLng.longitude - map.target.longitude) * METERS_PER_DEGREE * Math.cos(Math.toRadians(map.target.latitude)) / mpp);
        float y = (float) (getHeight() / 2f - (latLng.latitude - map.target.latitude) * METERS_PER_DEGREE / mpp);
        return new float[]{x, y};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any ACTION_UP counts as a tap, even one ending a drag; there is no panning or pinch zoom
        // as in the AMap SDK.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.onTap(fromScreen(event.getX(), event.getY()));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Circle circle : map.circles) {
            float[] c = toScreen(circle.getCenter());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(50, 0, 0, 255));
            canvas.drawCircle(c[0], c[1], (float) (circle.getRadius() / metersPerPixel()), paint);
        }
        for (Marker marker : map.markers) {
            float[] c = toScreen(marker.getPosition());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(c[0], c[1], 8 * getResources().getDisplayMetrics().density, paint);
        }
    }
}
