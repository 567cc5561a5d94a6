/*
 * Receives progress values from the video processor on the transcode thread, logs each one and
 * hands it to a new ProgressUpdater on the activity's UI thread.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import com.hw.videoprocessor.util.VideoProgressListener;
import com.talnodor.martian.utils.LogUtils;

class TranscodeProgressListener implements VideoProgressListener {
    final VideoTranscodeTask task;
    TranscodeProgressListener(VideoTranscodeTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(float progress) {
        LogUtils.debug("zw==progress", progress + "%");
        this.task.activity.runOnUiThread(new ProgressUpdater(this, progress));
    }
}
