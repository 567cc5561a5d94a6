/*
 * Runs on the UI thread after compression ends, clearing compressing and uploading the compressed
 * file at the task's output path.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

class ResetCompressFlagTask implements Runnable {
    private final CompressProgressUpdater updater;

    ResetCompressFlagTask(final CompressProgressUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        updater.listener.task.activity.compressing = false;
        updater.listener.task.activity.uploadVideoWithCover(updater.listener.task.outputPath);
    }
}
