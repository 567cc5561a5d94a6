/*
 * Bridges compression progress from the processing thread to the UI thread by posting each
 * reported fraction to the owning activity as a ProgressUpdater.
 */
package com.talnolio.mobile.android.ui.video;

import com.hw.videoprocessor.util.VideoProgressListener;

final class CompressProgressListener implements VideoProgressListener {
    final CompressTask task;
    final String inputPath;

    CompressProgressListener(final CompressTask task, final String inputPath) {
        this.task = task;
        this.inputPath = inputPath;
    }

    @Override
    public void onProgress(float v) {
        task.activity.runOnUiThread(new ProgressUpdater(this, v));


    }

}
