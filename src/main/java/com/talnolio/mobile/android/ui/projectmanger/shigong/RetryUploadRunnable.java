/*
 * Final step of the compress-then-upload chain: clears the compressing flag and uploads the
 * compressed file at outputPath through uploadVideo.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

class RetryUploadRunnable implements Runnable {
    final UiProgressRunnable uiRunnable;

    RetryUploadRunnable(UiProgressRunnable uiRunnable) {
        this.uiRunnable = uiRunnable;
    }

    @Override
    public void run() {
        // Compression is over once this runs, so the flag is cleared before the upload starts.
        uiRunnable.progressListener.videoCompressTask.activity.compressing = false;
        uiRunnable.progressListener.videoCompressTask.activity.uploadVideo(this.uiRunnable.progressListener.videoCompressTask.outputPath);

    }
}
