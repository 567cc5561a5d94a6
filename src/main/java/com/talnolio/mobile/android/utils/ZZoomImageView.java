/*
 * Shows a drawable through a matrix built from two parts: fitMatrix centres and scales the image
 * into the view, and zoomMatrix holds the user's zoom and pan in view coordinates on top of it.
 * Gesture callbacks change only zoomMatrix and then call applyMatrix. applyMatrix snaps the zoom
 * back to identity at 1x or below, rebuilds drawMatrix as fit followed by zoom, pushes any edge
 * that has moved inside the view back out, and hands the result to the view. A new drawable resets
 * the zoom and refits; a size change refits but keeps the zoom.
 */
package com.talnolio.mobile.android.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for previews: the image is fitted to the view, pinch zooms it (1x to 4x), a double
 * tap toggles 2x, dragging moves a zoomed image, and a single tap is reported to the listener.
 */
public class ZZoomImageView extends AppCompatImageView {

    /**
     * Upper bound of the zoom factor, relative to the fitted image.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix fitMatrix = new Matrix();
    /**
     * Only postScale with equal x and y factors and postTranslate are applied to it, so its
     * MSCALE_X is the current zoom factor.
     */
    private final Matrix zoomMatrix = new Matrix();
    /**
     * fitMatrix followed by zoomMatrix, rebuilt on each applyMatrix.
     */
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private ZoomListener listener;

    public ZZoomImageView(Context context) {
        this(context, null);
    }

    public ZZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getZoom();
                // The factor is clamped so the resulting zoom stays within 1 to MAX_SCALE: at zoom
                // 3 it is held between 1/3 and 4/3, so a raw 1.5 becomes 4/3 and the zoom lands on
                // exactly 4.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Fires only after the double-tap timeout, so the taps of a double tap do not also
            // reach the listener.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x returns to the fitted image; otherwise the image doubles
                // around the tapped point.
                if (getZoom() > 1f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getZoom() > 1f) {
                    // distanceX and distanceY are the previous position minus the new one, so they
                    // are negated to move the image with the finger; at 1x dragging is ignored.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }
        });
    }

    public void setListener(ZoomListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the rest of each gesture coming
        // to this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomMatrix == null) {
            // called by the super constructor for android:src, before this class's fields exist
            return;
        }
        zoomMatrix.reset();
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit is recomputed for the new size while zoomMatrix is kept and re-clamped by
        // applyMatrix.
        fitImage();
    }

    private float getZoom() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Centres the image, scaled to fit inside the view. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // Nothing is fitted before layout or for drawables without an intrinsic size, such as
        // those reporting -1; a later size change or setImageDrawable fits them.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        fitMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    /** Keeps the zoom within bounds: no smaller than the fitted image, edges not dragged inwards. */
    private void applyMatrix() {
        // A zoom of 1x or less, including a pinch that ends slightly below 1, is reset to
        // identity, so the image never shrinks under the fitted size and any pan is dropped.
        if (getZoom() <= 1f) {
            zoomMatrix.reset();
        }
        drawMatrix.set(fitMatrix);
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0, dy = 0;
            // Edges are corrected only on an axis where the image is larger than the view: in a
            // 1000 px wide view, an image mapped 2000 px wide with its left edge at 100 gets dx of
            // -100.
            if (rect.width() > getWidth()) {
                if (rect.left > 0) dx = -rect.left;
                else if (rect.right < getWidth()) dx = getWidth() - rect.right;
            }
            if (rect.height() > getHeight()) {
                if (rect.top > 0) dy = -rect.top;
                else if (rect.bottom < getHeight()) dy = getHeight() - rect.bottom;
            }
            // The correction also goes into zoomMatrix, so the next gesture starts from the
            // corrected position.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    public interface ZoomListener {
        void onTap();
    }
}
