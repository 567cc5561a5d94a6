/*
 * Runs on a background thread and transcodes the chosen video to half its width and height, with a
 * bitrate derived from the frame size. It writes to the output path picked by the activity and
 * reports progress through TranscodeProgressListener. On any exception it dismisses the activity's
 * dialog and resets its flags, and the retriever is released in every case.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.hw.videoprocessor.VideoProcessor;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;

class VideoCompressTask implements Runnable {

    final QuestionAddEditActivity activity;
    final MediaMetadataRetriever retriever;
    final Uri uri;
    final String outputPath;

    VideoCompressTask(final QuestionAddEditActivity activity,
                      final MediaMetadataRetriever retriever,
                      final Uri uri, final String outputPath) {
        this.activity = activity;
        this.retriever = retriever;
        this.uri = uri;
        this.outputPath = outputPath;
    }

    @Override
    public void run() {
        try {
            // Width and height come from metadata strings. A missing value makes parseInt throw,
            // which lands in the catch block.
            retriever.setDataSource(activity, uri);
            int width =
                    Integer.parseInt(
                            retriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height =
                    Integer.parseInt(
                            retriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // Bitrate is ten per output pixel: 640x480 gives 320*240*10 = 768000. Above 1000000 it
            // uses quarter dimensions, so 1920x1080 gives 480*270*10 = 1296000, while the output
            // stays 960x540.
            int bitrate = width / 2 * (height / 2) * 10;
            int outWidth = width / 2;
            int outHeight = height / 2;
            if (bitrate > 1000000) {
                bitrate = width / 4 * (height / 4) * 10;
                outWidth = width / 2;
                outHeight = height / 2;
            }
            // The processor is given a file path resolved from the Uri with an .mp4 suffix, not
            // the Uri itself.
            String srcPath = FileUtils.getPathFromUri(MartianApp.getContext(), uri, ".mp4");
            VideoProcessor.processor(activity)
                    .input(srcPath)
                    .output(outputPath)
                    .outWidth(outWidth)
                    .outHeight(outHeight)
                    .bitrate(bitrate)
                    .progressListener(new TranscodeProgressListener(VideoCompressTask.this))
                    .process();
        } catch (Exception e) {
            // Runs on the worker thread and resets both activity flags so that a later transcode
            // can schedule its upload.
            activity.loadingDialog2.dismiss();
            activity.transcoding = false;
            activity.cancelled = false;
            LogUtils.debug("zw==progress", e.getMessage());
            e.printStackTrace();
        } finally {
            // The catch covers the IOException that release declares, so a failed release does not
            // escape the thread.
            try { retriever.release(); } catch (java.io.IOException ignored) { }
        }
    }
}
