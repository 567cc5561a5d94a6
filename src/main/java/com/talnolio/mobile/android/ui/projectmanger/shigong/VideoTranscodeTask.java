/*
 * Runs on the thread started by startVideoTranscode. It reads the picked video's width and height,
 * halves both for the output, picks a bitrate, resolves the URI to a file path, and has
 * VideoProcessor write the result to outputPath. Progress flows through TranscodeProgressListener.
 * Any exception closes the shared dialog and resets the activity's upload and cancel flags.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.hw.videoprocessor.VideoProcessor;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;

class VideoTranscodeTask implements Runnable {
    final String outputPath;
    final AddWorkEditActivity activity;
    final Uri videoUri;
    VideoTranscodeTask(AddWorkEditActivity activity, Uri videoUri, String outputPath) {
        this.activity = activity;
        this.videoUri = videoUri;
        this.outputPath = outputPath;
    }

    @Override
    public void run() {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(this.activity, this.videoUri);
            // parseInt throws if the width or height is absent,
            // and the catch then closes the dialog.
            int originalWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int originalHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // The bitrate is ten per output pixel at half size, falling to quarter-size dimensions
            // when that exceeds 1,000,000. For example, 640x480 gives 320*240*10 = 768,000.
            // 1920x1080 gives 5,184,000 at half size, so 270*480*10 = 1,296,000 is used instead,
            // with a 960x540 output.
            int halfSizeBitrate = (originalHeight / 2) * (originalWidth / 2) * 10;
            int outWidth;
            int outHeight;
            int bitrate;
            if (halfSizeBitrate <= 1000000) {
                outWidth = originalWidth / 2;
                outHeight = originalHeight / 2;
                bitrate = (originalHeight / 2) * (originalWidth / 2) * 10;
            } else {
                outWidth = originalWidth / 2;
                outHeight = originalHeight / 2;
                bitrate = (originalHeight / 4) * (originalWidth / 4) * 10;
            }
            String tmpPath = FileUtils.getPathFromUri(MartianApp.getContext(), this.videoUri, ".mp4");
            VideoProcessor
                    .processor(this.activity)
                    .input(tmpPath)
                    .output(this.outputPath)
                    .outWidth(outWidth)
                    .outHeight(outHeight)
                    .bitrate(bitrate)
                    .progressListener(new TranscodeProgressListener(this))
                    .process();
        } catch (Exception e) {
            // No upload is scheduled after a failure.
            this.activity.progressDialog.dismiss();
            this.activity.uploadingVideo = false;
            this.activity.transcodeCancelled = false;
            LogUtils.debug("zw==progress", e.getMessage());
            e.printStackTrace();
        }
    }
}
