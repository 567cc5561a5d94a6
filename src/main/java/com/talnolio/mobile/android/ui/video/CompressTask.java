/*
 * Runs on a background thread to shrink the video at a content URI. It reads the source dimensions
 * and bitrate, picks a halved output size and a target bitrate, and hands the input, output and a
 * progress listener to VideoProcessor. It marks the activity's submit button with the output path
 * so later progress callbacks can recognise completion. Any failure clears the activity's
 * compressing flag, closes the dialog and ends the screen, and the retriever is released on every
 * path.
 */
package com.talnolio.mobile.android.ui.video;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.hw.videoprocessor.VideoProcessor;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;

final class CompressTask implements Runnable {
    final VideoSendActivity activity;
    final MediaMetadataRetriever retriever;
    final Uri uri;
    final String outputPath;

    CompressTask(final VideoSendActivity activity, final MediaMetadataRetriever retriever, final Uri uri,
                 final String outputPath) {
        this.activity = activity;
        this.retriever = retriever;
        this.uri = uri;
        this.outputPath = outputPath;
    }


    @Override
    public void run() {
        try {
            retriever.setDataSource(activity, uri);
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // extractMetadata returns null when a key is missing; Integer.parseInt then throws,
            // which lands in the catch below and closes the screen.
            int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            int bitrate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            int newW = width;
            int newH = height;
            int newBitrate = bitrate;

            LogUtils.debug("zw==b==", bitrate + "===old==" + duration + "===w==" + width + "===h==" + height);

            // Output is always half the resolution; above 1 Mbps the bitrate is derived from a scaled
            // pixel count, otherwise the source bitrate is kept
            if (bitrate <= 1000 * 1000) {
                newW = width / 2;
                newH = height / 2;
                newBitrate = bitrate;
            } else {
                // Dividing before multiplying truncates: 1920x1080 at 8 Mbps gives 480 * 270 * 10
                // = 1,296,000 bps and a 960x540 output.
                newBitrate = width / 4 * (height / 4) * 10;
                newW = width / 2;
                newH = height / 2;
            }

            LogUtils.debug("zw==b==", newBitrate + "===new==" + duration);

            final String inputPath = FileUtils.getPathFromUri(MartianApp.getContext(), uri, ".mp4");


            // ProgressUpdater compares this tag with outputPath so that completion is acted on
            // only once.
            activity.tvSubmit.setTag(outputPath);

            VideoProcessor.processor(activity)
                    .input(inputPath)
                    .output(outputPath)
                    .outWidth(newW)
                    .outHeight(newH)
                    .bitrate(newBitrate)
                    .progressListener(new CompressProgressListener(this, inputPath))
                    .process();


        } catch (Exception e) {
            activity.compressing = false;
            activity.progressDialog.dismiss();
            activity.finish();
            LogUtils.debug("zw==progress", e.getMessage());
            e.printStackTrace();
        } finally {
            try { retriever.release(); } catch (java.io.IOException ignored) { }
        }
    }

}
