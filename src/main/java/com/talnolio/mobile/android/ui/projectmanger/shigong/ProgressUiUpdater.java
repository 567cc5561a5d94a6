/*
 * Runs on the UI thread for one progress value and updates the shared dialog's label.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

final class ProgressUiUpdater implements Runnable {
    final CompressProgressListener listener;
    final float progress;

    ProgressUiUpdater(final CompressProgressListener listener, final float progress) {
        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public void run() {
        // The progress value is a fraction: 0.42 shows "处理中: 42%", while 1 or more switches the
        // label to "上传中" (uploading).
        int progressInt = (int) (progress * 100);
        if (progress >= 1) {
            listener.task.activity.uploadProgressDialog.setProgress("上传中");
        } else {
            listener.task.activity.uploadProgressDialog.setProgress("处理中: " + progressInt + "%");
        }
        // The upload is scheduled 3000 ms later only if compression was not cancelled and the tag
        // still holds this task's output path. Clearing the tag stops later final callbacks from
        // scheduling it again.
        if (this.progress >= 1 && !this.listener.task.activity.isCompressCancelled && this.listener.task.activity.tv_submit.getTag().equals(listener.task.outputPath)) {
            listener.task.activity.tv_submit.setTag("");
            this.listener.task.activity.tv_submit.postDelayed(new RetryCompressTask(this), 3000);
        }

    }
}
