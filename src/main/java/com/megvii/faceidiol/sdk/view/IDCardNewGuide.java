/*
 * Draws the ID-card framing overlay: a translucent black shade over the whole view with a rounded
 * window cut out where the card should sit, then the card outline, a sample card picture and a
 * scan-line bitmap inside that window. onMeasure centres the card box using two dimension
 * resources. onDraw rebuilds the shade in an offscreen bitmap on every frame, then draws the card
 * layers on top. Callers pick the card side with setCardSide, which must run before the first draw
 * that shows the image, and move the scan line by calling setLineRatio repeatedly. Each setter
 * invalidates, so the next onDraw picks up the change.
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

import com.megvii.idcardquality.bean.IDCardAttr;

/**
 * 身份证取景引导框，绘制遮罩、证件示例图和扫描线
 */
public class IDCardNewGuide extends View {
    /**
     * Offscreen shade bitmap and its canvas, created lazily on the first draw at the view size
     * divided by scale and reused on later frames.
     */
    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    private Rect maskRect;
    /**
     * cardRect is shared scratch space: drawMaskLayer fills it with scaled card coordinates, and
     * drawCardImage resets it to view coordinates before drawScanLine reads its height.
     */
    private RectF cardRect;
    private RectF viewRect;
    private Paint shadePaint;
    private Paint strokePaint;
    private Paint xferPaint;
    private PorterDuffXfermode xferMode;

    /**
     * Sample card picture chosen by setCardSide; drawCardImage reads it whenever drawImage is
     * true.
     */
    private Bitmap sideBitmap;
    private Rect sideSrcRect;

    private boolean drawImage = true;
    private boolean drawLine = true;
    private int lineColor = Color.parseColor("#FFFFFF");
    private Bitmap lineBitmap;
    /**
     * Vertical position of the scan line as a fraction of the card height; 0 puts the line's top
     * edge on the card top.
     */
    private float lineRatio = 0;
    /**
     * Drawn thickness of the scan line in pixels, read once from a dimension resource in
     * initViews.
     */
    private float lineHeight;

    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * Divisor between view pixels and mask-bitmap pixels; at 1 the mask matches the view one to
     * one.
     */
    private float scale = 1;

    public IDCardNewGuide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IDCardNewGuide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void updateViewSize() {
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    private void initViews(Context context) {
        lineHeight = getResources().getDimension(R.dimen.idcard_cn_dimen_1);
        maskRect = new Rect();
        viewRect = new RectF();
        cardRect = new RectF();
        sideSrcRect = new Rect();

        shadePaint = new Paint();
        shadePaint.setAntiAlias(true);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        xferPaint = new Paint();
        xferPaint.setAntiAlias(true);

        lineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.iv_megvii_idcard_cn_line);
    }

    private float cardRatio = 1.5851852F;

    // 对齐frame的绘制
    private float cardLeft;
    private float cardTop;
    private float cardRight;
    private float cardBottom;

    private void drawCardImage(Canvas canvas) {
        if (drawImage) {
            strokePaint.setColor(lineColor);
            strokePaint.setStrokeWidth(getResources().getDimension(R.dimen.idcard_cn_dimen_3));
            strokePaint.setStyle(Paint.Style.STROKE);
            cardRect.set(cardLeft, cardTop, cardRight, cardBottom);
            // The 20-pixel corner radius matches the hole cut in drawMaskLayer, so the outline
            // sits on the window's edge.
            canvas.drawRoundRect(cardRect, 20, 20, strokePaint);

            // The whole sample bitmap is stretched to fill the card box, whatever its own aspect
            // ratio.
            sideSrcRect.set(0, 0, sideBitmap.getWidth(), sideBitmap.getHeight());
            canvas.drawBitmap(sideBitmap, sideSrcRect, cardRect, null);
            if (drawLine) {
                drawScanLine(canvas);
            }
        }
    }

    private void drawMaskLayer() {
        // Alpha works out to 500 * 250 / 1000 = 125 of 255, a roughly half-opaque black.
        shadePaint.setColor(Color.argb(500 * 250 / 1000, 0, 0, 0));

        if (maskBitmap == null) {
            maskBitmap = Bitmap.createBitmap((int) (viewWidth / scale), (int) (viewHeight / scale), Bitmap.Config.ARGB_8888);
        }
        if (maskCanvas == null) {
            maskCanvas = new Canvas(maskBitmap);
        }

        // maskRect also serves as the source rectangle that onDraw uses to stretch the whole mask
        // back over the view.
        maskRect.set(0, 0, (int) (viewWidth / scale), (int) (viewHeight / scale));
        // The bitmap is cleared and the shade is painted again on every frame, so the hole is
        // overwritten and then recut.
        maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        maskCanvas.drawRect(maskRect, shadePaint);
        if (drawImage) {
            if (xferMode == null) {
                // CLEAR with xferPaint clears the shade where the rounded card is drawn, leaving a
                // see-through window.
                xferMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
            }
            xferPaint.setXfermode(xferMode);
            // Card edges are divided by scale so the hole lands in the same place once the mask is
            // stretched back to view size.
            cardRect.set(cardLeft / scale, cardTop / scale, cardRight / scale, cardBottom / scale);
            maskCanvas.drawRoundRect(cardRect, 20, 20, xferPaint);
            xferPaint.setXfermode(null);
        }
    }

    private void drawScanLine(Canvas canvas) {
        // Height comes from cardRect, so drawCardImage must set it to view coordinates first. For
        // a 400-pixel card and lineRatio 0.25, the line's top is 100 pixels below cardTop and it
        // is lineHeight tall.
        float guideHeight = (cardRect.bottom - cardRect.top);
        sideSrcRect.set(0, 0, lineBitmap.getWidth(), lineBitmap.getHeight());

        viewRect.set(cardLeft, cardTop + guideHeight * lineRatio,
                cardRight, cardTop + guideHeight * lineRatio + lineHeight);

        canvas.drawBitmap(lineBitmap, sideSrcRect, viewRect, null);
    }

    /**
     * Returns the card box as fractions of the view size; for example, cardLeft 90 in a 1080-wide
     * view gives a left of about 0.083. Before layout, width and height are 0 and the float
     * divisions give infinite or NaN values.
     */
    public RectF getPosition() {
        RectF rectF = new RectF();
        Logger.log("roundRectLeft", cardLeft + "");
        Logger.log("roundRectRight", cardRight + "");
        Logger.log("roundRectTop", cardTop + "");
        Logger.log("roundRectBottom", cardBottom + "");

        Logger.log("roundRect getWidth", IDCardNewGuide.this.getWidth() + "");
        Logger.log("roundRect getHeight", IDCardNewGuide.this.getHeight() + "");
        rectF.left = cardLeft / IDCardNewGuide.this.getWidth();
        Logger.log("roundRect rectF.left", rectF.left + "");
        rectF.top = cardTop / IDCardNewGuide.this.getHeight();
        Logger.log("roundRect rectF.top", rectF.top + "");
        rectF.right = cardRight / IDCardNewGuide.this.getWidth();
        rectF.bottom = cardBottom / IDCardNewGuide.this.getHeight();
        return rectF;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The mask is rebuilt before the card layers are drawn so the outline, sample image and
        // scan line sit on top of the shade, not under it.
        updateViewSize();
        drawMaskLayer();
        viewRect.set(0, 0, viewWidth, viewHeight);
        // Drawing through shadePaint also applies its alpha of 125 to the bitmap, so the shade on
        // screen is lighter than the mask's own pixels.
        canvas.drawBitmap(maskBitmap, maskRect, viewRect, shadePaint);
        drawCardImage(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        float width = getResources().getDimension(R.dimen.idcard_guide_landscape_round_rect_width);
        float height = getResources().getDimension(R.dimen.idcard_guide_landscape_round_rect_height);

        // Centres the fixed-size box: a 1080-pixel-wide spec with a 900-pixel width resource gives
        // cardLeft 90 and cardRight 990. The vertical edges are worked out the same way.
        cardLeft = (measuredWidth - width) / 2;
        cardRight = cardLeft + width;
        cardTop = (measuredHeight - height) / 2;
        cardBottom = cardTop + height;
    }

    /**
     * Sides other than front and back leave the id at 0 for decodeResource. The call also resets
     * both draw flags and the outline colour to white, undoing earlier setDrawImage and
     * setDrawLine calls.
     */
    public void setCardSide(IDCardAttr.IDCardSide side) {
        int id = 0;
        if (side == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
            id = R.drawable.iv_megvii_idcard_cn_sfz_face_side;
        } else if (side == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) {
            id = R.drawable.iv_megvii_idcard_cn_sdf_emblem;
        }
        sideBitmap = BitmapFactory.decodeResource(getContext().getResources(), id);

        drawImage = true;
        drawLine = true;
        lineColor = Color.parseColor("#FFFFFF");
        invalidate();
    }

    public void setDrawImage(boolean drawImage) {
        this.drawImage = drawImage;
        invalidate();
    }

    public void setDrawLine(boolean drawLine) {
        this.drawLine = drawLine;
        if (!drawLine) {
            // Turning the line off switches the outline colour. Passing true later keeps that
            // colour; only setCardSide sets it back to white.
            lineColor = Color.parseColor("#3DDCFF");
        }
        invalidate();
    }

    /**
     * 设置扫描线的高度占比
     */
    public void setLineRatio(float lineRatio) {
        this.lineRatio = lineRatio;
        // Only onDraw reads lineRatio; invalidate causes a redraw.
        invalidate();
    }
}
