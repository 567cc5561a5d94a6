package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.hw.videoprocessor.VideoProcessor;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;

// 在后台线程压缩所选视频，进度回调在压缩完成后触发上传
class VideoCompressTask implements Runnable {
    final ReplyDayWorkEditActivity activity;
    final Uri videoUri;

    final String outputPath;

    VideoCompressTask(ReplyDayWorkEditActivity activity, final Uri videoUri, final String outputPath) {
        this.activity = activity;
        this.videoUri = videoUri;
        this.outputPath = outputPath;
    }

    @Override
    public void run() {
        try {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(activity, videoUri);
            int width = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

            int newWidth = width / 2, newHeight = height / 2;
            // Bitrate is 10 per output pixel, e.g. 1920x1080 gives 960*540*10 = 5184000; above
            // 1000000 it drops to a quarter-size area, 480*270*10 = 1296000, while the size stays
            // halved.
            int newBitRate = (width / 2) * (height / 2) * 10;
            if (newBitRate > 1000000) {
                newWidth = width / 2;
                newHeight = height / 2;
                newBitRate = (width / 4) * (height / 4) * 10;
            }


            // The source is copied to a local .mp4 so the processor receives a file path instead
            // of a URI.
            String videoInnerPath = FileUtils.getPathFromUri(MartianApp.getContext(), videoUri, ".mp4");

            VideoProcessor.processor(activity)
                    .input(videoInnerPath)
                    .output(outputPath)
                    .outWidth(newWidth)
                    .outHeight(newHeight)
                    .bitrate(newBitRate)
                    .progressListener(new VideoProgressListener2(VideoCompressTask.this))
                    .process();
        } catch (Exception e) {
            // On any failure the dialog is closed and both flags are cleared so a new pick starts
            // from a clean state.
            activity.progressDialog.dismiss();
            activity.compressing = false;
            activity.compressCancelled = false;
            LogUtils.debug("zw==progress", e.getMessage());
            e.printStackTrace();
        }

    }


}
