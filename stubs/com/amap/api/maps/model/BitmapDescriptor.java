// Stand-in for the AMap map SDK's icon (com.amap.api.maps.model.BitmapDescriptor): holds the bitmap a marker shows.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
