/*
 * Draws a capture overlay over the camera preview: a translucent dark shade with a rounded frame
 * punched out of it, the card-side picture stretched into that frame, a stroked border and an
 * optional horizontal scan line. onMeasure fixes the frame edges from resource dimensions and the
 * screen height. onDraw rebuilds the shade offscreen through buildMask, copies it onto the view,
 * then calls drawCard for the border, picture and line. setCardSide must supply the side picture
 * before any draw with drawImage true, and the setters only store values and invalidate, so their
 * effect appears on the next onDraw.
 */
package com.megvii.faceidiol.sdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.talnolio.mobile.android.R;
import common.idcard.app.base.util.Logger;
import common.idcard.app.base.util.DisplayUtil;

import com.megvii.idcardquality.bean.IDCardAttr;

/**
 * 身份证引导框：半透明遮罩、镂空的圆角框、卡面图片及扫描线
 */
public class IDCardGuide extends View {
    /**
     * Offscreen ARGB_8888 buffer that holds the shade with its hole; created on the first
     * buildMask at view size divided by maskScale, and drawn into through bufferCanvas.
     */
    private Bitmap bufferBitmap;
    /**
     * Frame width divided by frame height; onMeasure derives the frame height from the available
     * width with it.
     */
    private float cardRatio = 1.5851852f;
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * Divisor from view coordinates to buffer coordinates; at 1.0 the buffer matches the view
     * pixel for pixel, and buildMask divides both the buffer size and the hole by it.
     */
    private float maskScale = 1.0f;
    /**
     * When false, buildMask leaves the shade without a hole and drawCard draws nothing, so the
     * whole view stays shaded.
     */
    private boolean drawImage = true;
    /**
     * The scan line is drawn only when this and drawImage are both true.
     */
    private boolean drawLine = true;

    /**
     * Scratch rectangles reused on every draw; buildMask leaves roundRect in buffer coordinates
     * and drawCard resets it to view coordinates before drawLine reads its height.
     */
    private RectF destRect, roundRect;

    private Rect maskRect;

    private Rect bitmapSrcRect;//bitmap mSideBitmap，mLineBitmap的区域，可用于裁剪Bitmap

    /**
     * Frame edges in view pixels, written only by onMeasure and read by every drawing step and by
     * getPosition.
     */
    private float roundRectLeft, roundRectTop, roundRectRight, roundRectBottom;

    private Paint shadePaint, clearPaint, strokePaint;
    private Bitmap sideBitmap;
    private Bitmap lineBitmap;
    private Canvas bufferCanvas;
    private PorterDuffXfermode xferMode;

    /**
     * Border colour; setDrawLine(false) switches it, and only setCardSide sets it back to white.
     */
    private int lineColor = Color.parseColor("#FFFFFF");
    /**
     * Top of the scan line as a fraction of the frame height: 0 puts it on the top edge, 0.5
     * halfway down.
     */
    private float lineRatio = 0.0f;
    private float lineHeight;

    public IDCardGuide(Context context) {
        this(context, null);
    }

    public IDCardGuide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IDCardGuide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Paints, scratch rectangles and the line picture are created once here so onDraw does not
        // create them per frame.
        initPaints(context);
    }


    private void updateSize() {
        // Cached for buildMask, which sizes the buffer and mask rectangle from these values.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    private void initPaints(Context context) {
        lineHeight = getResources().getDimension(R.dimen.idcard_cn_dimen_1);
        maskRect = new Rect();
        destRect = new RectF();
        roundRect = new RectF();
        bitmapSrcRect = new Rect();

        shadePaint = new Paint();
        shadePaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);

        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        // Scan-line picture, stretched by drawLine to the frame width and lineHeight.
        lineBitmap = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.iv_megvii_idcard_cn_line);
    }

    private void drawCard(Canvas canvas) {
        if (drawImage) {

            // 绘制 描边 边框
            strokePaint.setColor(lineColor); //默认白色
            strokePaint.setStrokeWidth(getResources().getDimension(R.dimen.idcard_cn_dimen_3));

            // 设置画笔为空心
            strokePaint.setStyle(Paint.Style.STROKE);
            // Resets roundRect to view coordinates, since buildMask left it divided by maskScale.
            roundRect.set(roundRectLeft, roundRectTop, roundRectRight, roundRectBottom);

            //画矩形（边框），20代表圆角弧度大小
            canvas.drawRoundRect(roundRect, 20, 20, strokePaint);
            // sideBitmap must already have been set by setCardSide; the whole picture is scaled
            // into the frame, so its shape on screen follows the frame, not the image.
            bitmapSrcRect.set(0, 0, sideBitmap.getWidth(), sideBitmap.getHeight());
            //将Bitmap画在canvas上
            canvas.drawBitmap(sideBitmap, bitmapSrcRect, roundRect, null);

            if (drawLine) {
                drawLine(canvas);
            }
        }
    }

    /**
     * 构建半透明遮罩，并在其中镂空出圆角框
     */
    private void buildMask() {
        // 画笔颜色
        shadePaint.setColor(Color.argb(125, 0, 0, 0));//带透明度的黑色 0.5左右。即 0.5f
        // Created on the first call only, at the size seen then; bufferCanvas is bound to this
        // same bitmap.
        if (bufferBitmap == null) {
            // 缓冲区 位图初始化
            bufferBitmap = Bitmap.createBitmap((int) (viewWidth / maskScale), (int) (viewHeight / maskScale),
                    Bitmap.Config.ARGB_8888);//位图的像素信息
        }
        if (bufferCanvas == null) {
            // 缓冲区 画布初始化
            bufferCanvas = new Canvas(bufferBitmap);
        }
        // 缓冲区矩形：覆盖整个视图（按 maskScale 缩放），坐标原点在左上角
        maskRect.set(0, 0, (int) (viewWidth / maskScale), (int) (viewHeight / maskScale));
        // Wipes the previous draw, including the old hole, so the shade is rebuilt from nothing
        // each time.
        bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // 在缓冲区绘制半透明的遮罩（调节shadePaint的ARGB的 A值，来控制遮罩的透明度）
        bufferCanvas.drawRect(maskRect, shadePaint);

        // Without drawImage no hole is punched and the shade stays solid across the buffer.
        if (drawImage) {
            if (xferMode == null) {
                // PorterDuff.Mode.CLEAR：绘制区域被清除，形成镂空
                xferMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
            }
            // 用 clearPaint 绘制出镂空的圆角矩形
            clearPaint.setXfermode(xferMode);
            // 按 maskScale 换算到缓冲区坐标
            roundRect.set(roundRectLeft / maskScale, roundRectTop / maskScale,
                    roundRectRight / maskScale, roundRectBottom / maskScale);
            //  @param rect 矩阵
            //  @param rx 圆角的横向半径
            //  @param ry 圆角的纵向半径
            //  @param paint 绘制时所使用的画笔
            bufferCanvas.drawRoundRect(roundRect, 20, 20, clearPaint);
            // Removes CLEAR again so clearPaint carries no transfer mode between draws.
            clearPaint.setXfermode(null);
        }
    }

    /**
     * 绘制扫描线
     */
    private void drawLine(Canvas canvas) {
        // Taken from roundRect, which drawCard has just set to view coordinates.
        float cardHeight = roundRect.bottom - roundRect.top;
        bitmapSrcRect.set(0, 0, lineBitmap.getWidth(), lineBitmap.getHeight());
        // Spans the full frame width; with a 630-pixel-high frame and lineRatio 0.5 the line's top
        // is 315 pixels below roundRectTop and its bottom lineHeight further down.
        destRect.set(roundRectLeft, roundRectTop + cardHeight * lineRatio,
                roundRectRight, roundRectTop + cardHeight * lineRatio + lineHeight);

        canvas.drawBitmap(lineBitmap, bitmapSrcRect, destRect, null);
    }

    /**
     * Returns the frame as fractions of the view size, e.g. a left edge at 40 in a 1080-wide view
     * gives about 0.037; meaningful only after layout, when width and height are non-zero.
     */
    public RectF getPosition() {
        RectF rectF = new RectF();
        Logger.log("roundRectLeft", roundRectLeft + "");
        Logger.log("roundRectRight", roundRectRight + "");
        Logger.log("roundRectTop", roundRectTop + "");
        Logger.log("roundRectBottom", roundRectBottom + "");


        Logger.log("roundRect getWidth", getWidth() + "");
        Logger.log("roundRect getHeight", getHeight() + "");
        rectF.left = roundRectLeft / getWidth();
        Logger.log("roundRect rectF.left", rectF.left + "");
        rectF.top = roundRectTop / getHeight();
        Logger.log("roundRect rectF.top", rectF.top + "");

        rectF.right = roundRectRight / getWidth();
        rectF.bottom = roundRectBottom / getHeight();
        return rectF;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Refreshed first so buildMask builds the mask rectangle from the laid-out size.
        updateSize();
        buildMask();
        // 矩阵区域
        destRect.set(0, 0, getWidth(), getHeight());
        // 将缓冲区中的遮罩绘制到视图上
        canvas.drawBitmap(bufferBitmap, maskRect, destRect, shadePaint);
        // Drawn after the shade so the border, picture and scan line sit on top of it.
        drawCard(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);//视图大小

        roundRectLeft = getResources().getDimension(R.dimen.idcard_guide_round_rect_left);
        // The frame is inset by the same dimension on both sides.
        roundRectRight = width - getResources().getDimension(R.dimen.idcard_guide_round_rect_left);
        float top = getResources().getDimension(R.dimen.idcard_cn_title_bar_height);
        float bottom;
        // Vertical space ends at the screen height from DisplayUtil minus the tips area, not at
        // the view height.
        bottom = DisplayUtil.screenHeight - getResources().getDimension(R.dimen.idcard_cn_tips_bg_height);
        float center = top + (bottom - top) / 2;// 标题栏与提示区之间的中心点
        // Height follows from width: with an inset of 40 and width 1080 the frame is 1000 wide and
        // about 630.8 high, centred on center.
        float guidH = (roundRectRight - roundRectLeft) / cardRatio;
        roundRectTop = center - guidH / 2;
        roundRectBottom = center + guidH / 2;
    }

    /**
     * Loads the picture for the chosen side and resets both flags and the border colour before
     * redrawing.
     */
    public void setCardSide(IDCardAttr.IDCardSide side) {
        int resid = 0;
        if (side == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
            resid = R.drawable.iv_megvii_idcard_cn_sfz_face_side;
        } else if (side == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) {
            resid = R.drawable.iv_megvii_idcard_cn_sdf_emblem;
        }

        sideBitmap = BitmapFactory.decodeResource(this.getContext().getResources(), resid);
        drawImage = true;
        drawLine = true;
        lineColor = Color.parseColor("#FFFFFF");
        invalidate();
    }


    public void setDrawImage(boolean drawImage) {
        this.drawImage = drawImage;
        invalidate();
    }

    /**
     * Hiding the line also changes the border colour; passing true again keeps that colour until
     * setCardSide runs.
     */
    public void setDrawLine(boolean drawLine) {
        this.drawLine = drawLine;

        if (!drawLine) {
            lineColor = Color.parseColor("#3DDCFF");
        }

        invalidate();
    }


    public void setLineRatio(float lineRatio) {
        this.lineRatio = lineRatio;
        // Only onDraw reads lineRatio; invalidate causes a redraw.
        invalidate();
    }
}
