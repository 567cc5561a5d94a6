/*
 * Keeps an untouched source bitmap and a working copy that strokes are painted onto, in the
 * bitmap's pixel coordinates. Touches are scaled from view to bitmap coordinates. While the finger
 * moves, each segment is drawn straight onto the copy and added to the current Path, and on
 * release the Path is stored. redraw rebuilds the copy from the source and replays every stored
 * Path, which is how setOriginBitmap and undo take effect. onDraw stretches the copy over the
 * whole view. Touches are ignored until both setEditable(true) and setMode(DOODLE_MODE) have been
 * called.
 */
package com.talnolio.mobile.android.utils.editimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an image and draws the finger's strokes on a copy of its bitmap, in the bitmap's own
 * pixels; undo takes the last stroke back.
 */
public class DoodleView extends View {

    public enum MODE {
        DOODLE_MODE
    }

    /**
     * The kind of stroke drawn: freehand, the only one.
     */
    public enum GRAPH_TYPE {
        HAND_WRITE
    }

    public interface OnDoodleListener {
        void onDoodleStart();

        void onDoodleEnd();

        void onRevertStateChanged(boolean canRevert);

        void onDoodleClear();
    }

    /**
     * Shared by live segments and replayed paths; the width of 8 is in bitmap pixels, since all
     * drawing goes to the bitmap's canvas.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Finished strokes in drawing order; undo removes from the end.
     */
    private final List<Path> strokes = new ArrayList<>();
    private final Rect viewRect = new Rect();
    private Bitmap originBitmap;
    private Bitmap doodleBitmap;
    private Canvas doodleCanvas;
    /**
     * The stroke in progress between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; null otherwise.
     */
    private Path stroke;
    /**
     * Previous touch point in bitmap coordinates, where the next live segment starts.
     */
    private float lastX;
    private float lastY;
    private boolean editable;
    private MODE mode;
    private GRAPH_TYPE graphType = GRAPH_TYPE.HAND_WRITE;
    private OnDoodleListener listener;

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOriginBitmap(Bitmap bitmap) {
        originBitmap = bitmap;
        // Strokes from the previous image are discarded before the copy is rebuilt.
        strokes.clear();
        redraw();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public void setGraphType(GRAPH_TYPE graphType) {
        this.graphType = graphType;
    }

    public void setOnDoodleListener(OnDoodleListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the last stroke off the image.
     */
    public void undo() {
        if (strokes.isEmpty()) {
            return;
        }
        strokes.remove(strokes.size() - 1);
        // The copy is rebuilt without the removed stroke, and the listener learns whether any undo
        // steps remain.
        redraw();
        if (listener != null) {
            listener.onRevertStateChanged(!strokes.isEmpty());
        }
    }

    /**
     * What the view shows, at its size; null before it is laid out.
     */
    public Bitmap getBitmapFromView(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        // Renders the given view, which need not be this one, into a new ARGB_8888 bitmap of that
        // view's size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void redraw() {
        // Requires originBitmap to be set. A fresh mutable copy is made because strokes are
        // painted into its pixels, which leaves the source unchanged for later replays.
        doodleBitmap = originBitmap.copy(Bitmap.Config.ARGB_8888, true);
        doodleCanvas = new Canvas(doodleBitmap);
        for (Path path : strokes) {
            doodleCanvas.drawPath(path, paint);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editable || mode != MODE.DOODLE_MODE || doodleBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // From the view's points to the bitmap's pixels.
        float x = event.getX() * doodleBitmap.getWidth() / getWidth();
        // With a 540 px wide view over a 1080 px wide bitmap, a touch at x 100 lands on pixel 200;
        // onDraw stretches by the same ratios, so strokes appear under the finger.
        float y = event.getY() * doodleBitmap.getHeight() / getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroke = new Path();
                stroke.moveTo(x, y);
                if (listener != null) {
                    listener.onDoodleStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (stroke != null) {
                    stroke.lineTo(x, y);
                    // Only the new segment is drawn here, for immediate feedback; the full Path is
                    // kept for replays after undo.
                    doodleCanvas.drawLine(lastX, lastY, x, y, paint);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL also commits the stroke; an up or cancel with no down seen by this
                // view stores nothing.
                if (stroke != null) {
                    strokes.add(stroke);
                    stroke = null;
                    if (listener != null) {
                        listener.onDoodleEnd();
                        listener.onRevertStateChanged(true);
                    }
                }
                break;
            default:
                break;
        }
        // Updated after every event, including ACTION_DOWN, so the first move segment starts at
        // the touch-down point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (doodleBitmap != null) {
            viewRect.set(0, 0, getWidth(), getHeight());
            // The whole bitmap is stretched into the view's rect without keeping its aspect ratio.
            canvas.drawBitmap(doodleBitmap, null, viewRect, null);
        }
    }
}
