/*
 * Runs 3000 ms after compression completes: clears isCompressing and uploads the compressed output
 * through uploadVideo.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

final class RetryCompressTask implements Runnable {
    final ProgressUiUpdater updater;

    RetryCompressTask(final ProgressUiUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        updater.listener.task.activity.isCompressing = false;
        updater.listener.task.activity.uploadVideo(updater.listener.task.outputPath);
    }
}
