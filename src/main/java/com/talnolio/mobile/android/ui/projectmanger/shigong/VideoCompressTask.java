/*
 * Background job started by compressVideo. It reads the picked video's size, halves the output
 * dimensions, picks a bitrate, then runs VideoProcessor into outputPath with a
 * CompressProgressListener. Success is reported only through that progress chain; on failure it
 * closes the dialog and resets both compression flags.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.hw.videoprocessor.VideoProcessor;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;

final class VideoCompressTask implements Runnable {
    final MediaMetadataRetriever retriever;
    final Uri videoUri;
    final String outputPath;
    final AddWorkActivity activity;

    VideoCompressTask(AddWorkActivity activity, MediaMetadataRetriever retriever, Uri videoUri, String outputPath) {
        this.activity = activity;
        this.retriever = retriever;
        this.videoUri = videoUri;
        this.outputPath = outputPath;
    }

    @Override
    public void run() {
        try {
            this.retriever.setDataSource(this.activity, this.videoUri);
            // Width and height come from metadata as strings; a missing value makes parseInt
            // throw, which lands in the catch below.
            int width = Integer.parseInt(this.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(this.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // The output is half size in each dimension. The test equals 10*(w/2)*(h/2) >
            // 1,000,000. For 1920x1080 it gives 5,184,000, so the bitrate drops to 10*480*270 =
            // 1,296,000 at 960x540; for 640x360 it gives 576,000, which is kept, at 320x180.
            int bitrate = 10 * (width / 2) * (height / 2);
            if (2 * (width / 2) * (height / 2) * 5 > 1000000) {
                bitrate = 10 * (width / 4) * (height / 4);
                width /= 2;
                height /= 2;
            } else {
                width /= 2;
                height /= 2;
            }
            // The processor gets a file path resolved from the uri with an .mp4 suffix, while the
            // retriever read the uri directly.
            String video = FileUtils.getPathFromUri(MartianApp.getContext(), videoUri, ".mp4");
            VideoProcessor.processor(activity)
                    .input(video)
                    .output(this.outputPath)
                    .outWidth(width)
                    .outHeight(height)
                    .bitrate(bitrate)
                    .progressListener(new CompressProgressListener(this))
                    .process();
        } catch (Exception e) {
            // Clearing both flags means no upload gets scheduled, and a later cancel prompt will
            // not reopen the dialog.
            this.activity.uploadProgressDialog.dismiss();
            this.activity.isCompressing = false;
            this.activity.isCompressCancelled = false;
            LogUtils.debug("zw==progress", e.getMessage());
            e.printStackTrace();
        } finally {
            // The retriever is released on every path, and an IOException from release is ignored.
            try { this.retriever.release(); } catch (java.io.IOException ignored) { }
        }

    }


}
