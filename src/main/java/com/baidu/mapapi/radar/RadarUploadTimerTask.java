/*
 * Runs on the Timer thread and only posts a what-1 message to the manager's handler, moving the
 * provider call and upload onto that handler's thread.
 */
package com.baidu.mapapi.radar;

import android.os.Message;

import java.util.TimerTask;

/**
 * RadarManager中自动上传任务的计时器。
 * 
 */
class RadarUploadTimerTask extends TimerTask {

    final RadarManager manager;

    RadarUploadTimerTask(RadarManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        manager.handler.sendMessage(msg);
    }

}
