/*
 * A view that draws the tick drawable stretched to fill its own bounds. The bitmap is decoded once
 * at construction. Each onDraw maps the whole bitmap onto the view's current width and height.
 */
package com.megvii.faceidiol.sdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.talnolio.mobile.android.R;

public class CheckMarkNewView extends View {

    private Paint paint;

    private Path path;

    private Bitmap tickBitmap;

    public CheckMarkNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckMarkNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStrokeWidth(10.0f);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        path = new Path();
        // Decoded once here so that onDraw does no resource loading.
        tickBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.iv_megvii_idcard_cn_tick);
    }

    /**
     * 执行绘制勾号
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Source is the full bitmap and destination the full view, so the aspect changes if the
        // view's proportions differ from the image.
        Rect srcRect = new Rect(0,0,tickBitmap.getWidth(), tickBitmap.getHeight());
        Rect destRect = new Rect(0,0,getWidth(),getHeight());
        canvas.drawBitmap(tickBitmap,srcRect,destRect,null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
