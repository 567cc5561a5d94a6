/*
 * Runs each periodic upload on the thread that created it: a message with what 1 asks the provider
 * for fresh info, keeps non-null info as the manager's latest upload and sends it, and ignores
 * messages after destroy.
 */
package com.baidu.mapapi.radar;

import android.os.Handler;
import android.os.Message;

/**
 * RadarManager中自动上传任务的处理Handler。
 * 
 */
class RadarHandler extends Handler {

    final RadarManager manager;

    RadarHandler(RadarManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (RadarManager.instance == null) {
            return;
        }
        if (msg.what == 1 && manager.infoProvider != null) {
            RadarUploadInfo info = manager.infoProvider.getUploadInfo();
            if (info != null) {
                manager.uploadInfo = info;
            }
            manager.sendUploadInfo(info);
        }
        super.handleMessage(msg);
    }

}
