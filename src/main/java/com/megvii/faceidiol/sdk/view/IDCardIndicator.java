/*
 * Draws a dark translucent mask around a centred card-shaped rectangle, with white L-shaped corner
 * marks and a thin border on that rectangle. onMeasure computes two centred rectangles from the
 * view size, cardRect at effectiveScale and guideRect at scale, each fitting the card ratio into
 * whichever dimension limits it. onDraw fills the four strips around cardRect and calls
 * drawCorners, or shades the whole view when the mask is off. getPosition reports cardRect as
 * fractions of the view, and getMargin reports guideRect's distances from the view edges; both
 * rectangles are recomputed only in onMeasure.
 */
package com.megvii.faceidiol.sdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import common.idcard.app.base.util.Logger;

/**
 * 自定义控件  绘制框 线的四个角 + 半透明的背景蒙层
 */
public class IDCardIndicator extends View {
    private Rect cardRect = null;//根据视图宽高与身份证比例计算的卡片区域
    private Rect guideRect = null;//根据视图宽高计算的引导框区域
    private Rect tempRect;
    private Rect maskRect;
    /**
     * Destination for cornerBitmap, set to cardRect in drawCorners.
     */
    private Rect bitmapDestRect;

    /**
     * Shared by the mask fill and the corner and border strokes; each user sets the style, colour,
     * width or alpha it needs before drawing.
     */
    private Paint linePaint = null;
    private boolean isWide;
    private float cardRatio = 1.5851852F;  // 卡片宽高比
    private float scale = 1;//身份证宽占屏幕宽度的比例系数，乘以屏幕比例系数得到新的比例系数，以此为依据设置引导框宽高
    private float effectiveScale = scale * 13 / 16;//isWide 为 true 时为 0.8125，为 false 时为 0.65
    private Rect bitmapSrcRect = null;//bitmap 的区域，可用于裁剪Bitmap
    private int lineCount = 0;
    private boolean showMask = true;
    /**
     * Alpha of the thick corner marks only; the thin border is drawn at 255.
     */
    private int lineAlpha = 255;
    private float lineRatio = 0.0F;
    private Bitmap cornerBitmap;//绘制在卡片区域上的图片

    public IDCardIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRects();
    }

    public IDCardIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRects();
    }

    /**
     * 初始化Rect 矩阵
     */
    private void initRects() {
        cardRect = new Rect();
        guideRect = new Rect();
        tempRect = new Rect();
        bitmapSrcRect = new Rect();
        linePaint = new Paint();
        linePaint.setDither(true);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(10.0f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.BLUE);
        maskRect = new Rect();
        bitmapDestRect = new Rect();
    }

    /**
     * 给定宽高，按照锚点（中心点）计算引导框区域
     */
    private void updateGuideRect(int screenW, int screenH) {
        int cx = screenW >> 1; // screenW/2
        int cy = screenH >> 1;
        int gh;//引导区域高
        int gw;//引导区域宽
        // A view narrower than the card ratio is width-limited: for 1080x1920, 0.5625 < 1.585, so
        // gw = 1080 and gh = 681; otherwise the height is the limit.
        if (((float) screenW) / screenH < cardRatio) {//宽度小的先占满，保证宽度
            gw = (int) (screenW * scale); //身份证引导区域 框宽度 占屏幕宽度的 scale
            gh = (int) (gw / cardRatio);
        } else {
            gh = (int) (screenH * scale);
            gw = (int) (gh * cardRatio);
        }
        // 按照锚点（中心点）计算引导框的left  top  right bottom
        guideRect.left = cx - (gw / 2);
        guideRect.top = cy - (gh / 2);
        guideRect.right = cx + (gw / 2);
        guideRect.bottom = cy + (gh / 2);
    }

    /**
     * 绘制L形状的四个角、边框及卡片区域上的图片
     */
    private void drawCorners(Canvas canvas) {

        //颜色
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(10f);
        // setAlpha has to follow setColor, since setColor replaces the alpha with the colour's
        // own.
        linePaint.setAlpha(lineAlpha);
        // Corner leg length is one sixteenth of the card height, e.g. 34 for a 553-pixel-high
        // card.
        int cw = cardRect.height() / 16;
        // 画左上角
        canvas.drawLine(cardRect.left - 5, cardRect.top, cardRect.left + cw, cardRect.top, linePaint);
        canvas.drawLine(cardRect.left, cardRect.top, cardRect.left, cardRect.top + cw, linePaint);
        // 画右上角
        canvas.drawLine(cardRect.right + 5, cardRect.top, cardRect.right - cw, cardRect.top, linePaint);
        canvas.drawLine(cardRect.right, cardRect.top, cardRect.right, cardRect.top + cw, linePaint);

        // 画左下角
        canvas.drawLine(cardRect.left - 5, cardRect.bottom, cardRect.left + cw, cardRect.bottom, linePaint);
        canvas.drawLine(cardRect.left, cardRect.bottom, cardRect.left, cardRect.bottom - cw, linePaint);
        // 画右下角
        canvas.drawLine(cardRect.right + 5, cardRect.bottom, cardRect.right - cw, cardRect.bottom, linePaint);
        canvas.drawLine(cardRect.right, cardRect.bottom, cardRect.right, cardRect.bottom - cw, linePaint);


        // The thin full-opacity border is drawn after the corners and lies over their inner part.
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2f);
        linePaint.setAlpha(255);

        //上下左右  边框
        canvas.drawLine(cardRect.left, cardRect.top, cardRect.right, cardRect.top, linePaint);
        canvas.drawLine(cardRect.left, cardRect.top, cardRect.left, cardRect.bottom, linePaint);
        canvas.drawLine(cardRect.right, cardRect.top, cardRect.right, cardRect.bottom, linePaint);
        canvas.drawLine(cardRect.left, cardRect.bottom, cardRect.right, cardRect.bottom, linePaint);

        // Skipped while cornerBitmap is null; nothing in this class sets it.
        if (cornerBitmap == null) {
            return;
        }
        // The picture is stretched to cardRect whatever its own shape.
        bitmapSrcRect.set(0, 0, cornerBitmap.getWidth(), cornerBitmap.getHeight());
        bitmapDestRect.set(cardRect.left, cardRect.top, cardRect.left + cardRect.width(), cardRect.top + cardRect.height());

        //将图片画在屏幕上
        canvas.drawBitmap(cornerBitmap, bitmapSrcRect, bitmapDestRect, null);
    }


    // 显示区域的边距
    public Rect getMargin() {
        // guideRect's distance from each view edge; for 1080x1920 with scale 1 this gives 0, 620,
        // 0, 620.
        Rect rect = new Rect();
        rect.left = guideRect.left;
        rect.top = guideRect.top;
        rect.right = getWidth() - guideRect.right;
        rect.bottom = getHeight() - guideRect.bottom;
        return rect;
    }

    /**
     * 卡片区域相对视图的位置（比例）
     */
    public RectF getPosition() {
        RectF rectF = new RectF();
        // Fractions of the view size, e.g. left 102 in a 1080-wide view gives about 0.094;
        // meaningful only after layout.
        rectF.left = cardRect.left / (float) getWidth();
        rectF.top = cardRect.top / (float) getHeight();
        rectF.right = cardRect.right / (float) getWidth();
        rectF.bottom = cardRect.bottom / (float) getHeight();
        return rectF;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Reset on every draw because drawCorners leaves linePaint as a white stroke.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.argb(180, 48, 48, 48));
        if (showMask) {
            // The four strips cover the view minus cardRect: full-width bands above and below,
            // then left and right pieces between cardRect.top and bottom, so no area is shaded
            // twice.
            maskRect.set(0, 0, getWidth(), cardRect.top);
            canvas.drawRect(maskRect, linePaint);
            maskRect.set(0, cardRect.bottom, getWidth(), getHeight());
            canvas.drawRect(maskRect, linePaint);

            maskRect.set(0, cardRect.top, cardRect.left, cardRect.bottom);
            canvas.drawRect(maskRect, linePaint);

            maskRect.set(cardRect.right, cardRect.top, getWidth(), cardRect.bottom);

            canvas.drawRect(maskRect, linePaint);
            drawCorners(canvas);
        } else {
            // With the mask off the whole view is shaded and no corners or border are drawn.
            maskRect.set(0, 0, getWidth(), getHeight());
            canvas.drawRect(maskRect, linePaint);
        }


        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);//视图宽度
        int height = MeasureSpec.getSize(heightMeasureSpec);//视图高度
        Logger.log("width", width + "");
        Logger.log("height==", height + "");

        // 计算卡片区域 cardRect
        int cx = width >> 1;// width/2   中心
        int cy = height >> 1;// height/2  中心

        int gw;//引导区域 框宽度
        int gh;//引导区域 框高度
        // Same fit as updateGuideRect but with effectiveScale, so cardRect lies inside guideRect:
        // for 1080x1920, gw = (int)(1080 × 0.8125) = 877 and gh = 553, giving left 102, top 684,
        // right 978, bottom 1236.
        if (((float) width) / height < cardRatio) {
            gw = (int) (width * effectiveScale);
            gh = (int) (gw / cardRatio);
        } else {
            gh = (int) (height * effectiveScale);
            gw = (int) (gh * cardRatio);
        }
        cardRect.left = cx - (gw / 2);
        cardRect.top = cy - (gh / 2);
        cardRect.right = cx + (gw / 2);
        cardRect.bottom = cy + (gh / 2);
        //根据宽高计算引导框区域
        updateGuideRect(width, height);

    }

    /**
     * 设置内容占整个区域的比例
     */
    public void setContentRatio(boolean yes) {
        //isWide内容占整个区域的比例调整
        isWide = yes;
        if (isWide) {
            scale = 1;
        } else {
            scale = 0.8f;
        }
        // Recomputed from the new scale, but cardRect and guideRect keep their sizes until
        // onMeasure runs again, since invalidate only redraws.
        effectiveScale = scale * 13 / 16;
        invalidate();
    }

    public void setDrawImage(boolean drawImage) {
        // Controls showMask: true draws the mask strips with corners and border, false shades the
        // whole view.
        showMask = drawImage;
        invalidate();
    }

    public void setLineRatio(float lineRatio) {
        this.lineRatio = lineRatio;
        //中间横线
        invalidate();
    }

}
