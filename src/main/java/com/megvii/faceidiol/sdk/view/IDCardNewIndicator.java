/*
 * Draws a darkened mask around a centred, card-shaped frame, with thick white corner brackets, a
 * thin white outline and an optional bitmap stretched over the frame. onMeasure sizes and centres
 * frameRect from the measured width and the ratio fields. onDraw paints with one shared Paint,
 * whose style and colour drawIndicator changes along the way, and getPosition reports the frame as
 * fractions of the view. With setDrawImage(false), only the mask is drawn, and it covers the whole
 * view.
 */
package com.megvii.faceidiol.sdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 人证比对的取景框
 */
public class IDCardNewIndicator extends View {
    /**
     * frameRect is filled only in onMeasure; drawIndicator and getPosition read it.
     */
    private Rect frameRect = null;
    /**
     * One Paint serves the mask, the brackets and the outline, so each use sets its own style,
     * colour, width and alpha before drawing.
     */
    private Paint linePaint = null;

    private Bitmap logoBitmap;
    private Rect logoSrcRect;
    private Rect logoDestRect;

    private  float cardRatio = 1.5851852F;
    private float widthRatio = 0.8f;
    private float heightRatio = 0.8f * 13 / 16;
    private float cornerRatio = 0.2f;
    private Rect tmpRect = null;
    private int frameWidthPx = 0;
    private int frameHeightPx = 0;
    private int maskColor =  0xb4282830;
    private boolean drawImage = true;

    public IDCardNewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public IDCardNewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Alpha for the corner brackets; the thin outline always uses full alpha.
     */
    private int lineAlpha = 0xff;

    private void initPaints() {
        frameRect = new Rect();
        tmpRect = new Rect();
        spareRect = new Rect();
        linePaint = new Paint();

        // 抗抖动
        linePaint.setDither(true);

        // 抗锯齿
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(10f);// 设置空心边框宽度
        linePaint.setStyle(Paint.Style.STROKE);

        linePaint.setColor(0xff0000ff);

        logoSrcRect = new Rect();
        logoDestRect = new Rect();
    }

    private void drawIndicator(Canvas canvas) {
        if (drawImage) {
            // 先用遮罩色填充取景框外的区域，然后画上白色的框线
            tmpRect.set(0, 0, getWidth(), frameRect.top);
            canvas.drawRect(tmpRect, linePaint);
            tmpRect.set(0, frameRect.bottom, getWidth(), getHeight());
            canvas.drawRect(tmpRect, linePaint);
            tmpRect.set(0, frameRect.top, frameRect.left, frameRect.bottom);
            canvas.drawRect(tmpRect, linePaint);
            tmpRect.set(frameRect.right, frameRect.top, getWidth(), frameRect.bottom);
            canvas.drawRect(tmpRect, linePaint);
        } else {
            // With the image off there is no hole, and the method draws nothing else.
            tmpRect.set(0, 0, getWidth(), getHeight());
            canvas.drawRect(tmpRect, linePaint);
        }
        if (drawImage) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(0xffffffff);
            linePaint.setStrokeWidth(10f);
            linePaint.setAlpha(lineAlpha);

            // Bracket arms are a sixteenth of the frame height, for example 22 pixels for a
            // 353-pixel frame.
            int temp = frameRect.height() / 16;
            // Horizontal arms start 5 pixels past the corner, half the 10-pixel stroke, so they
            // cover the square where the vertical arm's stroke ends and the corner is filled in.
            canvas.drawLine(frameRect.left-5, frameRect.top, frameRect.left+temp, frameRect.top, linePaint);
            canvas.drawLine(frameRect.left, frameRect.top, frameRect.left, frameRect.top+temp, linePaint);

            canvas.drawLine(frameRect.right+5, frameRect.top, frameRect.right-temp, frameRect.top, linePaint);
            canvas.drawLine(frameRect.right, frameRect.top, frameRect.right, frameRect.top+temp, linePaint);

            canvas.drawLine(frameRect.left-5, frameRect.bottom, frameRect.left+temp, frameRect.bottom, linePaint);
            canvas.drawLine(frameRect.left, frameRect.bottom, frameRect.left, frameRect.bottom-temp, linePaint);

            canvas.drawLine(frameRect.right+5, frameRect.bottom, frameRect.right-temp, frameRect.bottom, linePaint);
            canvas.drawLine(frameRect.right, frameRect.bottom, frameRect.right, frameRect.bottom-temp, linePaint);


            // Resets the paint to a 2-pixel opaque white for the full outline, which is drawn over
            // the bracket bases.
            linePaint.setColor(0xffffffff);
            linePaint.setStrokeWidth(2);
            linePaint.setAlpha(0xff);
            canvas.drawLine(frameRect.left, frameRect.top, frameRect.right,
                    frameRect.top, linePaint);
            canvas.drawLine(frameRect.left, frameRect.top, frameRect.left,
                    frameRect.bottom, linePaint);
            canvas.drawLine(frameRect.right, frameRect.top, frameRect.right,
                    frameRect.bottom, linePaint);
            canvas.drawLine(frameRect.left, frameRect.bottom, frameRect.right,
                    frameRect.bottom, linePaint);


            //绘制logo
            if (logoBitmap != null) {
                logoSrcRect.set(0, 0, logoBitmap.getWidth(), logoBitmap.getHeight());
                // The bitmap is stretched to the whole frame, whatever its own aspect ratio.
                logoDestRect.set(frameRect.left, frameRect.top, frameRect.left+ frameRect.width(), frameRect.top + frameRect.height() );
                canvas.drawBitmap(logoBitmap, logoSrcRect, logoDestRect, null);
            }
        }
    }

    public RectF getPosition() {
        RectF rectF = new RectF();
        // Casting to float keeps the division from truncating to 0; a frame left of 260 in a
        // 1080-wide view gives about 0.24.
        rectF.left = (float)(frameRect.left) / this.getWidth();
        rectF.top = (float) frameRect.top / this.getHeight();
        rectF.right = (float) frameRect.right / this.getWidth();
        rectF.bottom = (float) frameRect.bottom / this.getHeight();
        return rectF;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Set here on each frame because the previous drawIndicator call left the paint as a
        // 2-pixel white stroke.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(maskColor);
        drawIndicator(canvas);
    }

    private Rect spareRect;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Worked example for a 1080 by 1920 view: frameWidthPx is 216, the frame width is (1080 -
        // 216) * 0.65 = 561 and the height is 561 / 1.5851852 = 353. Centred, this gives left 540
        // - 280 = 260 and top 960 - 176 = 784.
        frameWidthPx =  (int)(measuredWidth * cornerRatio);
        frameHeightPx = (int) (frameWidthPx / cardRatio);

        int spareWidth = (int) ((measuredWidth - frameWidthPx) * heightRatio);
        int spareHeight = (int) (spareWidth / cardRatio);

        // Shifting right by one halves the measured size to find the centre.
        frameRect.left = (measuredWidth >> 1) - spareWidth / 2;
        frameRect.top = (measuredHeight >> 1) - spareHeight / 2;
        frameRect.right = frameRect.left+ spareWidth;
        frameRect.bottom = frameRect.top + spareHeight;
    }

    public void setDrawImage(boolean drawImage) {
        this.drawImage = drawImage;
        invalidate();
    }

    // 设置扫描线的高度占比
    private float lineRatio = 0;

    public void setLineRatio(float lineRatio) {
        this.lineRatio = lineRatio;
        invalidate();
    }
}
