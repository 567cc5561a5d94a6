/*
 * Runs on the UI thread three seconds after compression reaches 100%: clears the activity's
 * compressing flag, then uploads the compressed output file through uploadVideoFile.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import com.talnolio.mobile.android.ui.projectmanger.question.QuestionCheckActivity.ProgressUiUpdater;

class ResetUploadTask implements Runnable {

    final ProgressUiUpdater progressUpdater;

    ResetUploadTask(ProgressUiUpdater progressUpdater) {
        this.progressUpdater = progressUpdater;
    }

    @Override
    public void run() {
        progressUpdater.progressCallback.compressTask.activity.compressing = false;
        progressUpdater.progressCallback.compressTask.activity.uploadVideoFile(
                progressUpdater.progressCallback.compressTask.outputPath);
    }
}
