/*
 * Draws the tick bitmap with its top band erased, so setTicketRatio controls how much of the tick
 * is hidden. On every draw a fresh mutable copy of the cached bitmap is made. A rectangle from the
 * top down to height*ticketRatio is cleared, and the result is drawn unscaled at the origin. The
 * width and height used for that rectangle come from a dimension resource in onMeasure.
 * Separately, animateTick runs a 200 ms animator that extends a path through three points and then
 * calls back with the given margin.
 */
package com.megvii.faceidiol.sdk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.talnolio.mobile.android.R;
import app.callback.IntCallback;

public class CheckMarkView extends View {

    private Paint paint;

    private Path path;

    private float scale = 1f;

    private Bitmap tickBitmap;
    private PointF currentPoint;

    private Bitmap originalBitmap;
    private Bitmap workBitmap;
    private Paint bitmapPaint;
    private Paint clearPaint;
    private RectF clipRect;
    private Canvas workCanvas;

    private PorterDuffXfermode clearMode;

    private Rect rect;
    /**
     * The fraction of the measured height to erase from the top. The default of 1 clears the whole
     * width×height area.
     */
    private float ticketRatio = 1f;

    /**
     * Both are 0 until onMeasure runs, so an earlier prepareBitmap would clear nothing.
     */
    private int width, height;

    public CheckMarkView(Context context) {
        this(context, null);
    }

    public CheckMarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        paint = new Paint();
        paint.setStrokeWidth(10.0f);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        path = new Path();
        tickBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.iv_megvii_idcard_cn_tick);
        rect = new Rect();
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clipRect = new RectF();
    }

    private void prepareBitmap() {
        // Cached on first use, so later draws reuse it instead of slicing tickBitmap again.
        if (originalBitmap == null) {
            originalBitmap = Bitmap.createBitmap(tickBitmap, 0, 0, tickBitmap.getWidth(), tickBitmap.getHeight());
        }

        // A new mutable ARGB_8888 copy is made on each draw, so erasing never touches the cached
        // original and a smaller ratio can reveal more again.
        workBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (workCanvas == null) {
            workCanvas = new Canvas();
        }
        workCanvas.setBitmap(workBitmap);

        // 清除上部比例区域，露出剩余的勾号
        clipRect.set(0, 0, width, height * ticketRatio);

        if (clearMode == null) {
            clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        }
        clearPaint.setXfermode(clearMode);
        // CLEAR mode makes the rectangle's pixels fully transparent. The xfermode is reset
        // afterwards so the paint is left without it.
        workCanvas.drawRect(clipRect, clearPaint);
        clearPaint.setXfermode(null);
    }

    /**
     * 勾号路径动画，结束时回调
     */
    public void animateTick(final int topMargin, final IntCallback callback) {
        // Start at the left middle, pass a point near the bottom centre, and end at the top right,
        // each inset by 10 pixels. The coordinates use the view's current size, so it must already
        // be laid out.
        final PointF startPoint = new PointF(10f, getHeight() / 2);
        final PointF controlPoint = new PointF(getWidth() / 2 - 10, getHeight() - 10);
        final PointF endPoint = new PointF(getWidth() - 10, 10f);

        path.moveTo(startPoint.x, startPoint.y);

        // Interpolates linearly between neighbouring keyframes. With three values the motion is
        // two straight segments, start to control and control to end.
        ValueAnimator animator = ValueAnimator.ofObject(new TypeEvaluator<PointF>() {
            @Override
            public PointF evaluate(float fraction, PointF startValue,
                                   PointF endValue) {
                PointF point = new PointF();
                point.x = startValue.x
                        + (endValue.x - startValue.x) * fraction;

                float delta11 = endValue.y - startValue.y;
                point.y = startValue.y + fraction * delta11;

                return point;
            }
        }, startPoint, controlPoint, endPoint);

        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame appends a line to the shared path. The path is never reset here, so
                // repeated calls keep adding to it.
                currentPoint = (PointF) animation.getAnimatedValue();

                path.lineTo(currentPoint.x, currentPoint.y);

                invalidate();
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Passes topMargin back unchanged once the 200 ms animation ends.
                callback.onIndex(topMargin);
            }
        });
        animator.setDuration(200);
        animator.start();
    }

    /**
     * 执行绘制勾号
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // Rebuilds the erased bitmap on every draw, so the current ticketRatio always applies.
        prepareBitmap();

        canvas.drawBitmap(workBitmap, 0, 0, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size used for erasing comes from a fixed dimension, not from the measured size.
        width = getResources().getDimensionPixelOffset(R.dimen.idcard_cn_dimen_90);
        height = getResources().getDimensionPixelOffset(R.dimen.idcard_cn_dimen_90);
    }

    /**
     * Stores the ratio and requests a redraw, and onDraw then re-applies the erase with the new
     * value.
     */
    public void setTicketRatio(float ticketRatio) {
        this.ticketRatio = ticketRatio;
        invalidate();
    }
}
