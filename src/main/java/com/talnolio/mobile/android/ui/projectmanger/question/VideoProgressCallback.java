/*
 * Receives VideoProcessor's progress for one compression task and passes each value to the
 * activity's UI thread as a new ProgressUiUpdater, because the loading dialog can only be changed
 * there.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import com.talnolio.mobile.android.ui.projectmanger.question.QuestionCheckActivity.ProgressUiUpdater;

import com.talnolio.mobile.android.ui.projectmanger.question.QuestionCheckActivity.VideoCompressTask;

import com.hw.videoprocessor.util.VideoProgressListener;
import com.talnodor.martian.utils.LogUtils;

class VideoProgressCallback implements VideoProgressListener {

    final VideoCompressTask compressTask;

    VideoProgressCallback(VideoCompressTask compressTask) {
        this.compressTask = compressTask;
    }

    @Override
    public void onProgress(float progress) {
        // The raw fraction is logged with a "%" appended, e.g. 0.5 logs "0.5%".
        LogUtils.debug("zw==progress", progress + "%");
        compressTask.activity.runOnUiThread(new ProgressUiUpdater(this, progress));
    }
}
