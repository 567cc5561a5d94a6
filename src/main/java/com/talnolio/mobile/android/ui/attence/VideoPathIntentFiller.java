/*
 * Fills the video player's launch intent with the part of the tapped entry that comes before the 拆
 * separator.
 */
package com.talnolio.mobile.android.ui.attence;

import android.content.Intent;

import com.talnodor.martian.utils.ActivityUtils;

class VideoPathIntentFiller implements ActivityUtils.ActivityResultCallback {
    final PhotoItemClickListener listener;

    VideoPathIntentFiller(final PhotoItemClickListener photoItemClickListener) {
        this.listener = photoItemClickListener;
    }

    @Override
    public void fillIntent(Intent intent) {
        // PhotoItemClickListener uses this filler only when the split gives two parts, so index 0
        // is the video path: "v.mp4" from "v.mp4拆c.jpg".
        intent.putExtra("path", listener.adapter.photos.get(listener.position).split("拆")[0]);
    }
}
