package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.hw.videoprocessor.VideoProcessor;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;

/**
 * Reads the source size, halves width and height, picks a bitrate and compresses into outputPath.
 */
class VideoCompressTask implements Runnable {
    final ClassWorkAddActivity activity;
    final MediaMetadataRetriever retriever;
    final Uri videoUri;
    final String outputPath;

    VideoCompressTask(final ClassWorkAddActivity activity,
                      final MediaMetadataRetriever retriever,
                      final Uri videoUri, final String outputPath) {

        this.activity = activity;
        this.retriever = retriever;
        this.videoUri = videoUri;
        this.outputPath = outputPath;
    }

    @Override
    public void run() {
        try {
            retriever.setDataSource(activity, videoUri);
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

            // Output is always half the width and half the height, e.g. 1920x1080 becomes 960x540.
            int resultWidth = width / 2;
            int resultHeight = height / 2;
            int resultBitrate;
            // Bitrate is output pixels times 10: 960*540*10 = 5184000, which is over 1000000, so
            // the quarter-size rule applies: 480*270*10 = 1296000.
            int videoBitrate = (width / 2) * (height / 2) * 10;
            if (videoBitrate <= 1000000) {
                resultBitrate = videoBitrate;
            } else {
                resultBitrate = (width / 4) * (height / 4) * 10;
                resultWidth = width / 2;
                resultHeight = height / 2;
            }

            // The content URI is copied to a cache file because the processor is given a file
            // path.
            String inputPath = FileUtils.getPathFromUri(MartianApp.getContext(), videoUri, ".mp4");


            VideoProcessor.processor(activity)
                    .input(inputPath)
                    .output(outputPath)
                    .outWidth(resultWidth)
                    .outHeight(resultHeight)
                    .bitrate(resultBitrate)
                    .progressListener(new VideoCompressProgressListener(this))
                    .process();
        } catch (Exception e) {
            // On any failure the dialog closes and both flags reset, so no upload follows.
            activity.loadingDialog5.dismiss();
            activity.compressing = false;
            activity.cancelCompress = false;
            LogUtils.debug("zw==progress", e.getMessage());
            e.printStackTrace();
        } finally {
            // Frees the retriever on every path.
            retriever.release();
        }
    }
}
