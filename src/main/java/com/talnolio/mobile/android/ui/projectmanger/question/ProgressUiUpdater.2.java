package com.talnolio.mobile.android.ui.projectmanger.question;

/**
 * Applies a compression progress value on the UI thread. Progress runs from 0 to 1; for example,
 * 0.42 is shown as "处理中: 42%".
 */
class ProgressUiUpdater implements Runnable {

    final VideoProgressCallback progressCallback;

    final float progress;

    ProgressUiUpdater(VideoProgressCallback progressCallback, float progress) {
        this.progressCallback = progressCallback;
        this.progress = progress;
    }

    @Override
    public void run() {
        int progress1 = (int) (progress * 100);
        // From 1 onward, the label shows the upload text.
        if (progress >= 1f) {
            progressCallback.compressTask.activity.loadingDialog.setProgress("上传中");
        } else {
            progressCallback.compressTask.activity.loadingDialog.setProgress("处理中: " + progress1 + "%");
        }

        // last video process task finished
        if (progress >= 1
                && !progressCallback.compressTask.activity.uploadFinished
                && progressCallback
                .compressTask
                .activity
                .tvSubmit
                .getTag()
                .equals(progressCallback.compressTask.outputPath)) {
            // update tag to avoid update again
            progressCallback.compressTask.activity.tvSubmit.setTag("");
            // start the upload after a delay
            progressCallback.compressTask.activity.tvSubmit.postDelayed(new ResetUploadTask(this), 3000);
        }
    }
}
