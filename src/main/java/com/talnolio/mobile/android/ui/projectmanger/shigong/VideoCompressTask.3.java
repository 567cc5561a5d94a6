package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.hw.videoprocessor.VideoProcessor;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;

/**
 * Background job that halves the video's width and height, picks a bitrate, and re-encodes to
 * outputPath.
 */
class VideoCompressTask implements Runnable {
    final ReplyDayWorkActivity activity;
    final MediaMetadataRetriever retriever;
    final Uri uri;
    final String outputPath;

    VideoCompressTask(final ReplyDayWorkActivity activity, final MediaMetadataRetriever retriever, final Uri uri, final String outputPath) {
        this.activity = activity;
        this.retriever = retriever;
        this.uri = uri;
        this.outputPath = outputPath;
    }

    @Override
    public void run() {
        try {
            retriever.setDataSource(activity, uri);
            // 原视频宽
            int originWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            // 原视频高
            int originHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int bitrate, outWidth, outHeight;
            // Bitrate is 10 bits per output pixel, capped by falling back to quarter dimensions:
            // 1280x720 gives 640*360*10 = 2304000, over 1000000, so it uses 320*180*10 = 576000
            // while the output stays 640x360.
            if (originWidth / 2 * (originHeight / 2) * 10 <= 1000000) {
                bitrate = originWidth / 2 * (originHeight / 2) * 10;
                outWidth = originWidth / 2;
                outHeight = originHeight / 2;
            } else {

                outWidth = originWidth / 2;
                outHeight = originHeight / 2;
                bitrate = originWidth / 4 * (originHeight / 4) * 10;
            }
            String uriToVideoPath = FileUtils.getPathFromUri(MartianApp.getInstance(), uri, ".mp4");
            VideoProcessor.processor(activity).input(uriToVideoPath).output(outputPath)
                    .outWidth(outWidth).outHeight(outHeight)
                    .bitrate(bitrate).progressListener(new VideoProgressForwarder(this)).process();
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            activity.isCompressing = false;
            activity.isCompressCancelled = false;
            LogUtils.debug("zw==progress", e.getMessage());
            e.printStackTrace();
        } finally {
            // The retriever is released on every path, including failure.
            retriever.release();
        }

    }
}
