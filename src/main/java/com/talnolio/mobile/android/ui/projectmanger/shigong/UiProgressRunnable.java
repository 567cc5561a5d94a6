/*
 * Shows compression progress in the shared dialog on the UI thread and, when progress reaches 1,
 * schedules one upload of the output 3000 ms later.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

class UiProgressRunnable implements Runnable {
    final VideoProgressListener2 progressListener;
    final float progress;
    UiProgressRunnable(VideoProgressListener2 progressListener, final float progress) {
        this.progressListener = progressListener;
        this.progress = progress;
    }

    @Override
    public void run() {
        // Progress arrives as a fraction, so 0.42 becomes 42 and shows as a percentage.
        int pr = (int)(progress * 100.0f);

        if (progress >= 1) {
            progressListener.videoCompressTask.activity.progressDialog.setProgress("上传中");
        } else {
            progressListener.videoCompressTask.activity.progressDialog.setProgress("处理中: " + pr + "%");
        }

        // The tag check ties the upload to the latest compressVideo call, and clearing the tag
        // makes later progress-1 callbacks skip it.
        if (progress >= 1.0f && !progressListener.videoCompressTask.activity.compressCancelled &&
                progressListener.videoCompressTask.activity.tv_submit.getTag().equals(progressListener.videoCompressTask.outputPath)) {
            progressListener.videoCompressTask.activity.tv_submit.setTag("");
            progressListener.videoCompressTask.activity.tv_submit.postDelayed(new RetryUploadRunnable(this), 3000);
        }
    }
}
