/*
 * Runs on the UI thread for each transcode progress value. It updates the shared loading dialog
 * and, once progress reaches 1.0, schedules the upload of the transcoded file.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

class ProgressUpdateTask implements Runnable {

    final TranscodeProgressListener listener;
    final float progress;

    ProgressUpdateTask(final TranscodeProgressListener listener,
                       final float progress) {
        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public void run() {
        // The cast truncates toward zero, so a progress of 0.456 shows as 45%.
        int percent = (int) (progress * 100);
        if (progress >= 1.0) {
            listener.compressTask.activity.loadingDialog2.setProgress("上传中");
        } else {
            listener.compressTask.activity.loadingDialog2.setProgress("处理中: " + percent + "%");
        }

        // The upload is scheduled three seconds later only by the first completed callback for the
        // current output path. The tag check and the reset of the tag to "" stop later callbacks
        // for the same job from scheduling it again.
        if (progress >= 1.0 && !listener.compressTask.activity.cancelled
                && listener.compressTask.activity.tvSubmit.getTag().equals(listener.compressTask.outputPath)) {
            listener.compressTask.activity.tvSubmit.setTag("");
            listener.compressTask.activity.tvSubmit.postDelayed(new ResetTranscodeStateTask(ProgressUpdateTask.this),
                    3000L);
        }
    }
}
