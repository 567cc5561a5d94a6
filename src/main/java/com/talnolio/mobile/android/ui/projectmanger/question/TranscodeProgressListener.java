/*
 * Receives transcode progress from VideoProcessor, logs it, and posts each value to the UI thread
 * as a ProgressUpdateTask.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import com.hw.videoprocessor.util.VideoProgressListener;
import com.talnodor.martian.utils.LogUtils;

class TranscodeProgressListener implements VideoProgressListener {

    final VideoCompressTask compressTask;

    TranscodeProgressListener(final VideoCompressTask compressTask) {
        this.compressTask = compressTask;
    }

    @Override
    public void onProgress(float v) {
        LogUtils.debug("zw==progress", v + "%");
        // Posted to the UI thread because processing runs on the thread started by
        // startVideoTranscode, while ProgressUpdateTask touches the dialog and views.
        compressTask.activity.runOnUiThread(new ProgressUpdateTask(TranscodeProgressListener.this, v));
    }
}
