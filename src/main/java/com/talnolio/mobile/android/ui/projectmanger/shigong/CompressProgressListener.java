/*
 * Receives compression progress from VideoProcessor and posts each value to the UI thread as a
 * ProgressUiUpdater for the owning task's activity.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import com.hw.videoprocessor.util.VideoProgressListener;
import com.talnodor.martian.utils.LogUtils;

final class CompressProgressListener implements VideoProgressListener {
    final VideoCompressTask task;

    CompressProgressListener(final VideoCompressTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(final float progress) {
        LogUtils.debug("zw==progress", progress + "%");
        this.task.activity.runOnUiThread(new ProgressUiUpdater(this, progress));
    }
}
