package com.talnolio.mobile.android.ui.projectmanger.question;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.hw.videoprocessor.VideoProcessor;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;

/**
 * Background compression of a picked video to half its width and height, then hands off to the
 * upload through the progress chain.
 */
class VideoCompressTask implements Runnable {

    final QuestionCheckActivity activity;

    final MediaMetadataRetriever retriever;

    final Uri uri;

    final String outputPath;

    VideoCompressTask(
            QuestionCheckActivity activity,
            MediaMetadataRetriever retriever,
            Uri uri,
            String outputPath) {
        this.activity = activity;
        this.retriever = retriever;
        this.uri = uri;
        this.outputPath = outputPath;
    }

    @Override
    public void run() {
        try {
            // Width and height must come back as numeric strings; a missing value makes parseInt
            // throw, which goes to the catch below.
            retriever.setDataSource(activity, uri);

            int width =
                    Integer.parseInt(
                            retriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height =
                    Integer.parseInt(
                            retriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

            // Bitrate is 10 per output pixel. For 1920x1080, (960*540)*10 is 5184000, which is
            // above 1000000, so the quarter-size figure is used: (480*270)*10 = 1296000.
            int b2 = (width / 2) * (height / 2) * 10;
            int b1 = (width / 2) * (height / 2) * 10;
            int o1 = width / 2;
            int o2 = height / 2;

            // large videos get a lower bitrate
            if (b2 > 1000000) {
                o1 = width / 2;
                o2 = height / 2;
                b1 = (width / 4) * (height / 4) * 10;
            }

            // The content URI is copied to a local .mp4 first, because the processor takes a file
            // path as input.
            String inputPath = FileUtils.getPathFromUri(MartianApp.getContext(), uri, ".mp4");
            VideoProcessor.processor(activity)
                    .input(inputPath)
                    .output(outputPath)
                    .outWidth(o1)
                    .outHeight(o2)
                    .bitrate(b1)
                    .progressListener(new VideoProgressCallback(this))
                    .process();
        } catch (Exception e) {
            // On any failure the dialog is closed and both flags are reset, so no upload is
            // started.
            activity.loadingDialog.dismiss();
            activity.compressing = false;
            activity.uploadFinished = false;
            LogUtils.debug("zw==progress", e.getMessage());
            e.printStackTrace();
        } finally {
            // The retriever is released on both the success and failure paths.
            retriever.release();
        }
    }
}
