/*
 * Receives compression progress from the video processor, logs it, and hands each value to a
 * ProgressUpdateTask through runOnUiThread, so the dialog is touched only on the UI thread.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import com.talnolio.mobile.android.ui.projectmanger.shigong.ReplyDayWorkActivity.VideoCompressTask;

import com.hw.videoprocessor.util.VideoProgressListener;
import com.talnodor.martian.utils.LogUtils;

class VideoProgressForwarder implements VideoProgressListener {
    final VideoCompressTask compressTask;

    VideoProgressForwarder(final VideoCompressTask compressTask) {
        this.compressTask = compressTask;
    }

    @Override
    public void onProgress(float v) {
        LogUtils.debug("zw==progress", v + "%");
        compressTask.activity.runOnUiThread(new ProgressUpdateTask(this, v));
    }
}
