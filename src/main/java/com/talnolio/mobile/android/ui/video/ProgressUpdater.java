/*
 * Runs on the UI thread for each progress report and shows the fraction as a whole percentage. At
 * completion it clears the button tag and schedules ThumbnailRefresher three seconds later.
 */
package com.talnolio.mobile.android.ui.video;

final class ProgressUpdater implements Runnable {
    final CompressProgressListener listener;
    final float progress;

    ProgressUpdater(final CompressProgressListener listener, final float progress) {
        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public void run() {

        // The cast truncates, so 0.456 shows as 45%.
        int val = (int) (progress * 100);

        listener.task.activity.progressDialog.setProgress("处理中: " + val + "%");

        // The submit button's tag holds the output path until completion is handled once
        if (progress >= 1f && listener.task.activity.tvSubmit.getTag().equals(listener.task.outputPath)) {
            listener.task.activity.tvSubmit.setTag("");
            listener.task.activity.navigationbar.postDelayed(new ThumbnailRefresher(this), 3000L);


        }


    }

}
