package com.talnolio.mobile.android.ui.projectmanger.question;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.hw.videoprocessor.VideoProcessor;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;

/**
 * Background job that copies the chosen video, halves its resolution and re-encodes it into
 * outputPath.
 */
class VideoCompressTask implements Runnable {
    final QuestionAddNewActivity activity;
    final MediaMetadataRetriever retriever;
    final Uri uri;
    final String outputPath;

    VideoCompressTask(final QuestionAddNewActivity activity, final MediaMetadataRetriever retriever, final Uri uri, final String outputPath) {
        this.activity = activity;
        this.retriever = retriever;
        this.uri = uri;
        this.outputPath = outputPath;
    }

    @Override
    public void run() {
        try {
            retriever.setDataSource(activity, uri);

            final int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            final int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int bitrate = 0;
            // Output is always half the width and height; only the bitrate depends on size.
            int outWidth = width / 2;
            int outHeight = height / 2;
            //超过1000000时使用更低的码率
            if (width / 2 * (height / 2) * 10 <= 1000000) {
                bitrate = width / 2 * (height / 2) * 10;
            } else {
                bitrate = width / 4 * (height / 4) * 10;
                outWidth = width / 2;
                outHeight = height / 2;
            }
            String filePath = FileUtils.getPathFromUri(MartianApp.getContext(), uri, ".mp4");
            VideoProcessor.processor(activity)
                    .input(filePath)
                    .output(outputPath)
                    .outWidth(outWidth)
                    .outHeight(outHeight)
                    .bitrate(bitrate)
                    .progressListener(new ProgressListener(this))
                    .process();

        } catch (Exception e) {
            // Any failure, including missing metadata that makes parseInt throw, closes the dialog
            // and clears the processing flags.
            activity.loadingDialog3.dismiss();
            activity.videoProcessing = false;
            activity.processCancelled = false;
            LogUtils.debug("zw==progress", e.getMessage());
            e.printStackTrace();
        } finally {
            // The retriever is released on every path, whether processing succeeded or failed.
            retriever.release();
        }
    }

}
