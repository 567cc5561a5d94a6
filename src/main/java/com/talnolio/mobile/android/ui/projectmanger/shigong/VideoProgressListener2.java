/*
 * Receives progress from VideoProcessor on the compression thread and posts each value to the UI
 * thread as a UiProgressRunnable.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import com.talnolio.mobile.android.ui.projectmanger.shigong.ReplyDayWorkEditActivity.VideoCompressTask;

import com.hw.videoprocessor.util.VideoProgressListener;
import com.talnodor.martian.utils.LogUtils;

class VideoProgressListener2 implements VideoProgressListener {
    final VideoCompressTask videoCompressTask;

    VideoProgressListener2(VideoCompressTask videoCompressTask) {
        this.videoCompressTask = videoCompressTask;
    }

    @Override
    public void onProgress(float v) {
        // The value logged is the raw fraction with a percent sign attached.
        LogUtils.debug("zw==progress", v + "%");
        videoCompressTask.activity.runOnUiThread(new UiProgressRunnable(this, v));

    }
}
