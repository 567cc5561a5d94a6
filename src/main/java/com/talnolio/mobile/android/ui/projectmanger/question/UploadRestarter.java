/*
 * Runs three seconds after compression ends: it clears the activity's processing flag, then
 * uploads the compressed file from the task's output path.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

class UploadRestarter implements Runnable {
    final ProgressUpdater updater;

    UploadRestarter(final ProgressUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        updater.listener.task.activity.videoProcessing = false;
        updater.listener.task.activity.uploadVideo(updater.listener.task.outputPath);
    }
}
