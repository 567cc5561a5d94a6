/*
 * Runs on the UI thread for each transcode progress value, showing the percentage in the shared
 * dialog, e.g. 0.42 is shown as 42%. At 1.0 or above it switches to the upload label and, at most
 * once per transcode, schedules the upload.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

class ProgressUpdater implements Runnable {
    final float progress;
    final TranscodeProgressListener listener;
    ProgressUpdater(TranscodeProgressListener listener, float progress) {
        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public void run() {
        int pct = (int) (progress * 100.0f);
        if (progress >= 1.0f) {
            listener.task.activity.progressDialog.setProgress("上传中");
        } else {
            listener.task.activity.progressDialog.setProgress("处理中: " + pct + "%");
        }
        if (progress >= 1.0f) {
            // 转码完成且未被取消时，延迟上传转码后的视频
            if (!listener.task.activity.transcodeCancelled
                    && listener.task.activity.tv_submit.getTag().equals(listener.task.outputPath)) {
                listener.task.activity.tv_submit.setTag("");
                listener.task.activity.tv_submit.postDelayed(new RetryVideoUpload(this), 3000L);
            }
        }
    }
}
