/*
 * Runs on the UI thread 3000 ms after the transcode completes; it clears uploadingVideo and
 * uploads the transcoded output file.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

class RetryVideoUpload implements Runnable {
    final ProgressUpdater updater;
    RetryVideoUpload(ProgressUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        updater.listener.task.activity.uploadingVideo = false;
        updater.listener.task.activity.uploadVideo(updater.listener.task.outputPath);
    }
}
