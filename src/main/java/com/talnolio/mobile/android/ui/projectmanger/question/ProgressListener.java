/*
 * Receives compression progress from the video processor on its worker thread, logs each value and
 * hands it to the UI thread as a ProgressUpdater tied to the same compression task.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import com.talnolio.mobile.android.ui.projectmanger.question.QuestionAddNewActivity.VideoCompressTask;

import com.hw.videoprocessor.util.VideoProgressListener;
import com.talnodor.martian.utils.LogUtils;

class ProgressListener implements VideoProgressListener {
    final VideoCompressTask task;

    ProgressListener(final VideoCompressTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(float progress) {
        LogUtils.debug("zw==progress", progress + "%");
        task.activity.runOnUiThread(new ProgressUpdater(this, progress));
    }
}
