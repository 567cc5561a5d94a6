/*
 * Click handler for one cell of WorkPhotoAdapter that opens either the video player or the image
 * viewer. It passes itself to a filler, which reads the adapter and position to build the launch
 * intent.
 */
package com.talnolio.mobile.android.ui.attence;

import android.view.View;

import com.talnolio.mobile.android.ui.splash.ScanImageActivity;
import com.talnolio.mobile.android.ui.video.VideoScanActivity;
import com.talnodor.martian.utils.ActivityUtils;

class PhotoItemClickListener implements View.OnClickListener {
    final WorkPhotoAdapter adapter;
    final int position;

    PhotoItemClickListener(final WorkPhotoAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View view) {
        // An entry counts as video only when splitting on 拆 gives exactly two parts, as in
        // "v.mp4拆c.jpg". Any other entry goes to the image viewer.
        if (adapter.photos.get(position).split("拆").length == 2) {

            ActivityUtils.startActivity(VideoScanActivity.class, new VideoPathIntentFiller(this));

        } else {
            ActivityUtils.startActivity(ScanImageActivity.class, new ImagePathIntentFiller(this));
        }
    }
}
