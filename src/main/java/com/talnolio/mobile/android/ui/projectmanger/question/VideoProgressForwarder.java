/*
 * Receives compression progress from VideoProcessor on the compressing thread, logs it, and hands
 * each value to a new ProgressUiUpdater posted to the activity's UI thread, where Android requires
 * view and dialog updates.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import com.talnolio.mobile.android.ui.projectmanger.question.QuestionChangeActivity.VideoCompressTask;

import com.hw.videoprocessor.util.VideoProgressListener;
import com.talnodor.martian.utils.LogUtils;

class VideoProgressForwarder implements VideoProgressListener {
  final VideoCompressTask task;

  VideoProgressForwarder(VideoCompressTask task) {
    this.task = task;
  }

  @Override
  public void onProgress(float progress) {
    LogUtils.debug("zw==progress", progress + "%");
    task.activity.runOnUiThread(new ProgressUiUpdater(this, progress));
  }
}
