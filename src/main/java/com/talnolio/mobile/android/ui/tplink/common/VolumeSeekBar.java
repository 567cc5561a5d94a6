/*
 * A hand-drawn horizontal 0–100 slider made of a thick round-capped line with a bitmap thumb
 * centred on thumbX. onMeasure derives the track start and length from the measured width, the
 * padding and the thumb radius. Touches move thumbX within that track and convert its position to
 * a percentage for the optional SeekBarListener, and setProgress converts the other way. Progress
 * set before the track has a width is held in the pending fields until a measure gives a positive
 * width.
 */
package com.talnolio.mobile.android.ui.tplink.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.utils.DensityUtils;

public class VolumeSeekBar extends View {

    /**
     * This is a resource id, not a colour. It is resolved through getResources().getColor in the
     * constructor.
     */
    private final int defaultColor = R.color.white;

    private int backgroundColor;
    private int progressColor;

    private Paint trackPaint;

    // the usable length of the track between the thumb's extreme positions
    private int trackWidth;

    // the radius of the thumb and the track 's wide
    private int thumbRadius;
    private int strokeWidth;

    private Bitmap thumbBitmap;
    private int height;

    // the x-coordinate of the center of the thumb
    private float thumbX;

    private final String TAG = VolumeSeekBar.class.getSimpleName();

    private Paint thumbPaint;

    private int trackStart;

    private SeekBarListener touchResponse;

    // progress set before the track has a size, applied by the next measure
    private boolean hasPendingProgress;
    private int pendingProgress;

    public VolumeSeekBar(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        trackPaint.setColor(backgroundColor);
        // The part left of the thumb uses backgroundColor, and the part from the thumb to the
        // track end uses progressColor.
        canvas.drawLine(trackStart, height / 2, thumbX, height / 2, trackPaint);

        trackPaint.setAlpha(255);
        trackPaint.setColor(progressColor);
        canvas.drawLine(thumbX, height / 2, trackWidth + trackStart, height / 2,
                trackPaint);

        // Offsetting by the radius on both axes centres the bitmap on (thumbX, height / 2).
        canvas.drawBitmap(thumbBitmap, thumbX - thumbRadius, (height
                / 2 - thumbRadius), thumbPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int moduleWidth = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(moduleWidth, height);
        // For example, a width of 300, no padding and a thumbRadius of 22 give a trackWidth of 256
        // and a trackStart of 22.
        trackWidth = moduleWidth - getPaddingLeft() - getPaddingRight() - thumbRadius * 2;
        trackStart = getPaddingLeft() + thumbRadius;
        // The pending value is applied once, and later measures leave thumbX in place.
        if (hasPendingProgress && trackWidth > 0) {
            hasPendingProgress = false;
            thumbX = (pendingProgress / 100.0f) * trackWidth + trackStart;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Touches past either end pin the thumb there and report exactly 0 or 100.
                if (event.getX() < trackStart) {
                    thumbX = trackStart;
                    if (touchResponse != null) {
                        touchResponse.onProgressChanged(0);
                    }
                } else if (event.getX() > (trackStart + trackWidth)) {
                    thumbX = trackStart + trackWidth;
                    if (touchResponse != null) {
                        touchResponse.onProgressChanged(100);
                    }
                } else {
                    thumbX = event.getX();
                    if (touchResponse != null) {
                        // Integer percentage, truncated. For example, x = 150 gives (150 - 22) *
                        // 100 / 256 = 50.
                        touchResponse.onProgressChanged((int) ((thumbX - trackStart) * 100 / trackWidth));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchResponse != null) {
                    // The final value comes from where the last DOWN or MOVE left thumbX. The UP
                    // coordinates themselves are not applied.
                    touchResponse.onProgressFinished((int) ((thumbX - trackStart)
                            * 100 / trackWidth));
                }
                break;
            default:
                break;
        }
        this.invalidate();
        return true;
    }

    public void setProgress(int progress) {
        // Not clamped. Before onMeasure, trackWidth and trackStart are 0, so the value is kept and
        // the next measure moves the thumb. E.g. progress 50 with the sizes above gives
        // 0.5 * 256 + 22 = 150.
        thumbX = (progress / 100.0f) * trackWidth + trackStart;
        // The pending flag is set only while the track has no width, so a call after layout clears
        // any earlier pending value.
        hasPendingProgress = trackWidth <= 0;
        pendingProgress = progress;
        invalidate();
    }

    public void setResponseOnTouch(SeekBarListener response) {
        touchResponse = response;
    }

    public VolumeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VolumeSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VolumeSeekBar);

        int N = a.length();
        // The loop visits only the attributes present in the XML, so a colour the layout omits
        // stays 0, which is fully transparent.
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.VolumeSeekBar_backgroundColor) {
                backgroundColor = a
                        .getColor(attr, getResources().getColor(defaultColor));
            } else if (attr == R.styleable.VolumeSeekBar_progressColor) {
                progressColor = a
                        .getColor(attr, getResources().getColor(defaultColor));
            }
        }
        a.recycle();

        thumbBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.device_volume_seekbar_circle);
        // The track is inset by this radius on both sides so the thumb never draws outside the
        // padding.
        thumbRadius = thumbBitmap.getHeight() / 2;
        strokeWidth = DensityUtils.dp2px(6);

        // This is the position before the first measure. A setProgress call or a measure with
        // pending progress replaces it.
        thumbX = thumbRadius;

        trackPaint = new Paint(Paint.DITHER_FLAG);
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        thumbPaint = new Paint(Paint.DITHER_FLAG);
        thumbPaint.setAntiAlias(true);
    }

    /**
     * onProgressChanged fires on every DOWN and MOVE, and onProgressFinished fires once on UP or
     * CANCEL.
     */
    public interface SeekBarListener {
        void onProgressFinished(int progress);

        void onProgressChanged(int progress);
    }
}
