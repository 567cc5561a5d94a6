/*
 * Draws one horizontal stroke on the doodle view with synthetic touch events. The revert button
 * must be disabled before the stroke, enabled after it, and disabled again after one revert.
 * Saving must write exactly one image of the view's size to the app's external image folder, and
 * the first MediaStore album row must match that file's name and size.
 */
package com.talnolio.mobile.android.ui;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EditeImageActivityTest extends AppTestCase {

    @Test
    public void aStrokeOnTheImageCanBeTakenBackAndTheImageSavedToTheAlbum() {
        EditeImageActivity screen = Robolectric.buildActivity(EditeImageActivity.class).setup().get();
        View doodle = screen.findViewById(R.id.doodle_view);
        View revert = screen.findViewById(R.id.edit_revert);
        assertFalse(revert.isEnabled());

        // The stroke runs at mid-height from 20% to 80% of the width, so it stays inside the view.
        float y = doodle.getHeight() / 2f;
        touch(doodle, MotionEvent.ACTION_DOWN, doodle.getWidth() * 0.2f, y);
        touch(doodle, MotionEvent.ACTION_MOVE, doodle.getWidth() * 0.8f, y);
        touch(doodle, MotionEvent.ACTION_UP, doodle.getWidth() * 0.8f, y);
        assertTrue(revert.isEnabled());

        // click idles the main looper afterwards, so whatever the save posted there has run before
        // the folder is listed.
        click(screen.findViewById(R.id.save));
        File[] saved = screen.getExternalFilesDir("image").listFiles();
        assertEquals(1, saved.length);
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(doodle.getWidth(), image.getWidth());
        assertEquals(doodle.getHeight(), image.getHeight());
        try (Cursor album = screen.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null)) {
            assertTrue(album.moveToFirst());
            assertEquals(saved[0].getName(), album.getString(album.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
            assertEquals(saved[0].length(), album.getLong(album.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)));
        }

        click(revert);
        assertFalse(revert.isEnabled());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same moment, and a metaState of 0 means no modifier
        // keys.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
