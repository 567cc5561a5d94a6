package com.talnolio.mobile.android.ui.projectmanger.question;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.hw.videoprocessor.VideoProcessor;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;

/**
 * Runs off the UI thread. It halves the resolution, then the progress callbacks drive the upload.
 */
class VideoCompressTask implements Runnable {
  final QuestionChangeActivity activity;
  final MediaMetadataRetriever retriever;
  final Uri uri;
  final String outputPath;

  VideoCompressTask(QuestionChangeActivity activity, MediaMetadataRetriever retriever, Uri uri, String outputPath) {
    this.activity = activity;
    this.retriever = retriever;
    this.uri = uri;
    this.outputPath = outputPath;
  }

  @Override
  public void run() {
    try {
      // Missing width or height metadata makes parseInt throw, which lands in the catch below.
      retriever.setDataSource(activity, uri);
      int originWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
      int originHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
      // Estimated bitrate is a quarter of the pixels times 10. For example, 1920x1080 gives
      // 960*540*10 = 5,184,000.
      int originBitrate = (originWidth / 2) * (originHeight / 2) * 10;

      int targetWidth;
      int targetHeight;
      int bitrate;
      // Output size is always halved; only the bitrate drops further for large videos
      if (originBitrate > 1000000) {
        targetWidth = originWidth / 2;
        targetHeight = originHeight / 2;
        bitrate = (originWidth / 4) * (originHeight / 4) * 10;
      } else {
        targetWidth = originWidth / 2;
        targetHeight = originHeight / 2;
        bitrate = (originWidth / 2) * (originHeight / 2) * 10;
      }

      Context context = MartianApp.getContext();
      String videoFilePath = FileUtils.getPathFromUri(context, uri, ".mp4");

      VideoProcessor.processor(activity)
          .input(videoFilePath)
          .output(outputPath)
          .outWidth(targetWidth)
          .outHeight(targetHeight)
          .bitrate(bitrate)
          .progressListener(new VideoProgressForwarder(this))
          .process();
    } catch (Exception e) {
      // Called from the worker thread, not the UI thread.
      activity.uploadDialog.dismiss();
      activity.isCompressing = false;
      activity.compressFailed = false;
      LogUtils.debug("zw==progress", e.getMessage());
      e.printStackTrace();
    } finally {
      // Always released, whether processing succeeded or failed.
      retriever.release();
    }
  }
}
