/*
 * Turns one compression progress value into dialog text on the UI thread, e.g. 0.456 shows 45%. At
 * 1 or more it shows the upload label and, unless cancelled or superseded on tv_submit's tag,
 * schedules ResetCompressFlagTask after 3000 ms.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

class CompressProgressUpdater implements Runnable {
    final VideoCompressProgressListener listener;
    private final float progress;

    CompressProgressUpdater(final VideoCompressProgressListener listener,
                            final float progress) {

        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public void run() {
        int percent = (int)((progress * 100));
        if (progress >= 1) {
            listener.task.activity.progressDialog.setProgress("上传中");
        } else {
            listener.task.activity.progressDialog.setProgress("处理中: " + percent + "%");
        }

        if (progress >= 1) {
            if (!listener.task.activity.cancelCompress &&
                    listener.task.activity.tv_submit.getTag().equals(listener.task.outputPath)) {

                // Clearing the tag makes repeated final callbacks skip this block, so only one
                // upload is scheduled.
                listener.task.activity.tv_submit.setTag("");
                listener.task.activity.tv_submit.postDelayed(
                        new ResetCompressFlagTask(CompressProgressUpdater.this), 3000);
            }
        }
    }
}
