/*
 * Runs on the UI thread for one compression progress value: below 1.0 it shows the percentage
 * (0.456 becomes 45%), otherwise the upload status. At completion it schedules SubmitTagResetTask
 * 3000 ms later, but only if compression was not cancelled and tv_submit's tag still equals this
 * task's outputPath.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

class ProgressUpdateTask implements Runnable {
    final VideoProgressForwarder forwarder;
    final float progress;

    ProgressUpdateTask(final VideoProgressForwarder forwarder, final float progress) {
        this.forwarder = forwarder;
        this.progress = progress;
    }

    @Override
    public void run() {
        // 更新主线程UI
        int currValue = ((int) (100 * progress));
        if (progress >= 1.0f) {
            forwarder.compressTask.activity.progressDialog.setProgress("上传中");
        } else {
            forwarder.compressTask.activity.progressDialog.setProgress("处理中: " + currValue + "%");
        }
        // 压缩完成且未取消时，3秒后开始上传
        if (progress >= 1.0f && !forwarder.compressTask.activity.isCompressCancelled && forwarder.compressTask.activity.tv_submit.getTag().equals(forwarder.compressTask.outputPath)) {
            // Clearing the tag means any later callback at 1.0 fails the match, so the upload is
            // scheduled once.
            forwarder.compressTask.activity.tv_submit.setTag("");
            forwarder.compressTask.activity.tv_submit.postDelayed(new SubmitTagResetTask(this), 3000);
        }
    }
}
