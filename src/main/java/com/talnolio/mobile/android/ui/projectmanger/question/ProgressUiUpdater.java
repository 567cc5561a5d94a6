/*
 * Runs on the UI thread for each compression progress value: it shows a percentage in the
 * activity's upload dialog, and once progress reaches 1.0 with compressFailed unset, it schedules
 * ResetSubmitTagTask to upload the result after 3000 ms.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

class ProgressUiUpdater implements Runnable {
  final VideoProgressForwarder forwarder;
  final float progress;

  ProgressUiUpdater(VideoProgressForwarder forwarder, float progress) {
    this.forwarder = forwarder;
    this.progress = progress;
  }

  @Override
  public void run() {
    // Truncates toward zero, so 0.456 becomes 45 and the dialog shows "处理中: 45%".
    int progressPercent = (int) (progress * 100);
    if (progress >= 1.0f) {
      forwarder.task.activity.uploadDialog.setProgress("上传中");
    } else {
      forwarder.task.activity.uploadDialog.setProgress("处理中: " + progressPercent + "%");
    }
    if (progress >= 1.0f && !forwarder.task.activity.compressFailed) {
      // Clearing the tag means a repeated 1.0 report, or a run superseded by a newer compression
      // with a different tag, schedules no upload.
      if (forwarder.task.activity.tvSubmit.getTag().equals(forwarder.task.outputPath)) {
        forwarder.task.activity.tvSubmit.setTag("");
        forwarder.task.activity.tvSubmit.postDelayed(new ResetSubmitTagTask(this), 3000L);
      }
    }
  }
}
