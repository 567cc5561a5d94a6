/*
 * Completes a compression after the delay: it deletes the copied input, makes the compressed file
 * the one to upload, shows a full-screen thumbnail as the cover with its size recorded as
 * "height,width", then ends the compressing state.
 */
package com.talnolio.mobile.android.ui.video;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.talnodor.martian.utils.ToastUtils;

import java.io.File;

final class ThumbnailRefresher implements Runnable {
    final ProgressUpdater updater;

    ThumbnailRefresher(final ProgressUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        // The copied source file is no longer needed once the compressed output exists
        File originalFile = new File(updater.listener.inputPath);
        if (originalFile.exists())
            originalFile.delete();

        updater.listener.task.activity.videoPath = updater.listener.task.outputPath;

        Bitmap bitmap = null;

        try {
            bitmap = ThumbnailUtils.createVideoThumbnail(updater.listener.task.activity.videoPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
            // createVideoThumbnail returns null when no frame can be read, so getHeight throws and
            // the catch shows a toast instead.
            updater.listener.task.activity.coverSize = bitmap.getHeight() + "," + bitmap.getWidth();
            updater.listener.task.activity.imageCover.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("封面获取失败");
        }

        // The flag is cleared before dismiss so the dismiss listener does not offer to abort a
        // finished compression.
        updater.listener.task.activity.compressing = false;
        updater.listener.task.activity.progressDialog.dismiss();
        updater.listener.task.activity.progressDialog.setProgress("");

    }

}
