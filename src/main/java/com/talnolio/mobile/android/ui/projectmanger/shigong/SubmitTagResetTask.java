/*
 * Runs 3000 ms after compression reaches 1.0, posted by ProgressUpdateTask. It clears the
 * activity's isCompressing flag, then uploads the file at the task's outputPath through
 * processVideoFile, which reuses the dialog already shown.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import com.talnolio.mobile.android.ui.projectmanger.shigong.ReplyDayWorkActivity.VideoCompressTask;

class SubmitTagResetTask implements Runnable {
    final ProgressUpdateTask progressUpdate;

    SubmitTagResetTask(final ProgressUpdateTask progressUpdate) {
        this.progressUpdate = progressUpdate;
    }

    @Override
    public void run() {
        this.progressUpdate.forwarder.compressTask.activity.isCompressing = false;
        VideoCompressTask compressTask = progressUpdate.forwarder.compressTask;
        compressTask.activity.processVideoFile(compressTask.outputPath);
    }
}
