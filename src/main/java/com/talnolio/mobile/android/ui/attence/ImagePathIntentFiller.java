/*
 * Puts the tapped entry's full stored path, unchanged, into the "path" extra of the intent that
 * PhotoItemClickListener builds for the image viewer.
 */
package com.talnolio.mobile.android.ui.attence;

import android.content.Intent;

import com.talnodor.martian.utils.ActivityUtils;

class ImagePathIntentFiller implements ActivityUtils.ActivityResultCallback {
    final PhotoItemClickListener listener;

    ImagePathIntentFiller(final PhotoItemClickListener photoItemClickListener) {
        this.listener = photoItemClickListener;
    }

    @Override
    public void fillIntent(Intent intent) {
        // Reads the adapter's list when the intent is built, at the position saved in the
        // listener.
        intent.putExtra("path", listener.adapter.photos.get(listener.position));
    }
}
