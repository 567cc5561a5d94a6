/*
 * Runs on the UI thread to show compression progress in the activity's loading dialog. Once
 * progress reaches 1, it schedules one upload of the compressed file three seconds later.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

class ProgressUpdater implements Runnable {
    final ProgressListener listener;
    final float progress;

    ProgressUpdater(final ProgressListener listener, final float progress) {
        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public void run() {
        int percent = (int) (progress * 100);
        if (progress >= 1) {
            listener.task.activity.loadingDialog3.setProgress("上传中");
        } else {
            listener.task.activity.loadingDialog3.setProgress("处理中: " + percent + "%");
        }
        // The tag is cleared to "" before posting, so later calls at 1 no longer match the output
        // path and cannot schedule a second upload.
        if (progress >= 1 && !listener.task.activity.processCancelled && listener.task.activity.tvSubmit.getTag().equals(listener.task.outputPath)) {
            listener.task.activity.tvSubmit.setTag("");
            listener.task.activity.tvSubmit.postDelayed(new UploadRestarter(this), 3000);
        }
    }
}
