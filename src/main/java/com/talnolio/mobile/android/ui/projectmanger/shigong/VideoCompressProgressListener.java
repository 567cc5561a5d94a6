/*
 * Receives VideoProcessor's progress for one VideoCompressTask, logs it and posts a
 * CompressProgressUpdater to the activity's UI thread, where the dialog views may be changed.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import com.talnolio.mobile.android.ui.projectmanger.shigong.ClassWorkAddActivity.VideoCompressTask;

import com.hw.videoprocessor.util.VideoProgressListener;
import com.talnodor.martian.utils.LogUtils;

class VideoCompressProgressListener implements VideoProgressListener {
    final VideoCompressTask task;

    VideoCompressProgressListener(final VideoCompressTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(float progress) {
        LogUtils.debug("zw==progress", progress + "%");
        task.activity.runOnUiThread(new CompressProgressUpdater(this, progress));
    }
}
