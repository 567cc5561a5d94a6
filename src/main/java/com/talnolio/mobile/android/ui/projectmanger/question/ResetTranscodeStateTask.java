/*
 * Runs on the UI thread after the three-second delay set by ProgressUpdateTask. It clears the
 * activity's transcoding flag and uploads the transcoded output file, reached through the listener
 * and compress task.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

class ResetTranscodeStateTask implements Runnable {

    final ProgressUpdateTask progressUpdateTask;

    ResetTranscodeStateTask(final ProgressUpdateTask progressUpdateTask) {
        this.progressUpdateTask = progressUpdateTask;
    }

    @Override
    public void run() {
        progressUpdateTask.listener.compressTask.activity.transcoding = false;
        progressUpdateTask.listener.compressTask.activity.uploadVideo(progressUpdateTask.listener.compressTask.outputPath);
    }
}
