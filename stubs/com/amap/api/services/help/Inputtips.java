// Stand-in for the AMap search SDK's input tips (com.amap.api.services.help.Inputtips): there is no AMap place index here, so the one place known is the device's own position (the AMap location stand-in's amap.lat / amap.lng); a non-empty keyword is offered as a tip at that point, an empty one gives no tips.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        if (!TextUtils.isEmpty(query.keyword)) {
            tips.add(new Tip(query.keyword.trim(), new LatLonPoint(Double.parseDouble(System.getProperty("amap.lat", AMapLocationClient.DEFAULT_LAT)),
                    Double.parseDouble(System.getProperty("amap.lng", AMapLocationClient.DEFAULT_LNG)))));
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
