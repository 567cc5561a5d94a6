/*
 * Runs on the UI thread after the delay posted by ProgressUiUpdater; it clears isCompressing, then
 * uploads the compressed file at the task's output path.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import com.talnolio.mobile.android.ui.projectmanger.question.QuestionChangeActivity.VideoCompressTask;

class ResetSubmitTagTask implements Runnable {
  final ProgressUiUpdater updater;

  ResetSubmitTagTask(ProgressUiUpdater updater) {
    this.updater = updater;
  }

  @Override
  public void run() {
    updater.forwarder.task.activity.isCompressing = false;
    VideoCompressTask task = updater.forwarder.task;
      task.activity.uploadVideo(task.outputPath);
  }
}
