/*
 * Draws a capture overlay over the camera preview: a translucent shade with a rounded hole, a
 * stroked border, a side picture and a scan line. Unlike a frame fitted to the width, it sizes the
 * frame from the view's own height and centres it in the view. onMeasure computes two candidate
 * frames, at 0.52 and 0.67 of the view height, and rectType picks which one becomes the drawn
 * frame. onDraw builds the shade offscreen in buildMask, copies it to the view, then calls
 * drawCard. setCardSide and setRectType reset the flags and call requestLayout so the frame is
 * measured again; the other setters only invalidate.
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

public class IDCardGuideH extends View {
    /**
     * Frame width divided by frame height; both candidate widths are their heights times this.
     */
    private float cardRatio = 1.5851852f;
    private int viewWidth = 0;
    private int viewHeight = 0;

    /**
     * Divisor from view to buffer coordinates; at 1.0 the buffer and hole match the view pixel for
     * pixel.
     */
    private float maskScale = 1.0f;
    /**
     * Offscreen shade with its hole, created on the first buildMask at the size seen then and
     * reused afterwards.
     */
    private Bitmap bufferBitmap;
    /**
     * Read only in onMeasure: 1 selects the 0.52 edge set, any other value the 0.67 set.
     */
    private int rectType = 2;
    private boolean drawImage = true;
    private boolean drawLine = true;

    private RectF destRect, roundRect;
    private Rect maskRect, bitmapSrcRect;

    /**
     * Both candidate edge sets and the chosen frame, in view pixels, all written by onMeasure;
     * hLineBottom is the bottom edge of the 0.67 set.
     */
    private float leftWide, topWide, rightWide, bottomWide, roundRectLeft, roundRectTop, roundRectRight, roundRectBottom, leftTall, topTall, rightTall, hLineBottom;

    private Paint shadePaint, clearPaint, strokePaint;
    private Bitmap sideBitmap;
    private Bitmap lineBitmap;

    private Canvas bufferCanvas;
    private PorterDuffXfermode xferMode;
    /**
     * Border colour; setDrawLine(false) switches it, and setCardSide or setRectType set it back to
     * white.
     */
    private int lineColor = Color.parseColor("#FFFFFF");
    /**
     * Top of the scan line as a fraction of the frame height, from 0 at the top edge.
     */
    private float lineRatio = 0.0f;
    /**
     * Scan-line thickness in pixels, read from a dimension resource in initPaints.
     */
    private float lineHeight;

    public IDCardGuideH(Context context) {
        this(context, null);
    }

    public IDCardGuideH(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IDCardGuideH(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }


    private void updateSize() {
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
        lineBitmap = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.iv_megvii_idcard_cn_line);
    }

    private void drawCard(Canvas canvas) {
        if(this.drawImage) {

            this.strokePaint.setColor(lineColor);

            this.strokePaint.setStrokeWidth(this.getResources().getDimension(R.dimen.idcard_cn_dimen_3));
            this.strokePaint.setStyle(Paint.Style.STROKE);
            // Resets roundRect to view coordinates after buildMask left it divided by maskScale;
            // drawLine then reads its height.
            this.roundRect.set(this.roundRectLeft, this.roundRectTop, this.roundRectRight, this.roundRectBottom);
            canvas.drawRoundRect(this.roundRect, 20.0F, 20.0F, this.strokePaint);
            // Requires sideBitmap from setCardSide; the whole picture is stretched into the frame.
            this.bitmapSrcRect.set(0, 0, this.sideBitmap.getWidth(), this.sideBitmap.getHeight());
            canvas.drawBitmap(this.sideBitmap, this.bitmapSrcRect, this.roundRect, null);
            Logger.log("drawRoundRect","drawRoundRect");
            if(this.drawLine) {
                this.drawLine(canvas);
            }
        }

    }

    private void buildMask() {
        this.shadePaint.setColor(Color.argb(125, 0, 0, 0));
        // Made only once, so bufferCanvas and the buffer stay paired across draws.
        if(this.bufferBitmap == null) {
            this.bufferBitmap = Bitmap.createBitmap((int)((float)this.viewWidth / this.maskScale), (int)((float)this.viewHeight / this.maskScale), Bitmap.Config.ARGB_8888);
        }

        if(this.bufferCanvas == null) {
            this.bufferCanvas = new Canvas(this.bufferBitmap);
        }

        this.maskRect.set(0, 0, (int)((float)this.viewWidth / this.maskScale), (int)((float)this.viewHeight / this.maskScale));
        // Clears the previous shade and hole so each draw starts from transparent pixels.
        this.bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        this.bufferCanvas.drawRect(this.maskRect, this.shadePaint);
        if(this.drawImage) {
            if(this.xferMode == null) {
                // CLEAR punches the rounded frame out of the shade so the preview shows through
                // it.
                this.xferMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
            }

            this.clearPaint.setXfermode(this.xferMode);
            // Hole edges are converted to buffer coordinates before punching.
            this.roundRect.set(this.roundRectLeft / this.maskScale, this.roundRectTop / this.maskScale, this.roundRectRight / this.maskScale, this.roundRectBottom / this.maskScale);
            this.bufferCanvas.drawRoundRect(this.roundRect, 20.0F, 20.0F, this.clearPaint);
            // Drops CLEAR so clearPaint holds no transfer mode between draws.
            this.clearPaint.setXfermode(null);
        }

    }

    private void drawLine(Canvas canvas) {
        Logger.log("drawLine","drawLine");
        float cardHeight = this.roundRect.bottom - this.roundRect.top;
        this.bitmapSrcRect.set(0, 0, this.lineBitmap.getWidth(), this.lineBitmap.getHeight());
        // Spans the frame width; with a 482-pixel-high frame and lineRatio 0.25 the line's top
        // sits about 120.6 pixels below roundRectTop.
        this.destRect.set(this.roundRectLeft, this.roundRectTop + cardHeight * this.lineRatio, this.roundRectRight, this.roundRectTop + cardHeight * this.lineRatio + lineHeight);
        canvas.drawBitmap(this.lineBitmap, this.bitmapSrcRect, this.destRect, null);
    }

    /**
     * Returns the frame as fractions of the view size; for the 0.67 frame in a 1280x720 view, left
     * 257.7 gives about 0.201 and top 118.8 gives 0.165. Meaningful only after layout, when width
     * and height are non-zero.
     */
    public RectF getPosition() {
        RectF rectF = new RectF();
        Logger.log("roundRectLeft", roundRectLeft + "");
        Logger.log("roundRectRight", roundRectRight + "");
        Logger.log("roundRectTop", roundRectTop + "");
        Logger.log("roundRectBottom", roundRectBottom + "");
        Logger.log("roundRect getWidth", getWidth() + "");
        Logger.log("roundRect getHeight", getHeight() + "");
        rectF.left = this.roundRectLeft / (float)this.getWidth();
        Logger.log("roundRect rectF.left", rectF.left + "");
        rectF.top = this.roundRectTop / (float)this.getHeight();
        Logger.log("roundRect rectF.top", rectF.top + "");
        rectF.right = this.roundRectRight / (float)this.getWidth();
        rectF.bottom = this.roundRectBottom / (float)this.getHeight();
        return rectF;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.updateSize();
        this.buildMask();
        this.destRect.set(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight());
        // shadePaint's alpha of 125 also applies to this bitmap draw, so the visible shade is
        // lighter than the buffer's pixels.
        canvas.drawBitmap(this.bufferBitmap, this.maskRect, this.destRect, this.shadePaint);
        // Card elements go on after the shade so they are not covered by it.
        this.drawCard(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // 宽框：高度为视图高度的 0.52
        float wideHeight = (float)height * 0.52F;
        // For a 1280x720 view this frame is 374.4 high and about 593.5 wide, with its left edge
        // near 343.3.
        float wideWidth = wideHeight * this.cardRatio;
        float widthF = (float)width;
        this.leftWide = (widthF - wideWidth) / 2.0F;
        this.rightWide = this.leftWide + wideWidth;
        Logger.log("roundRectLeft1111:", this.leftWide + "");
        // Halved in integers: a height of 721 gives 360, not 360.5.
        float centerY = (float)(height / 2);
        this.topWide = centerY - wideHeight / 2.0F;
        this.bottomWide = centerY + wideHeight / 2.0F;
        // 高框：高度为视图高度的 0.67
        float tallHeight = 0.67F * (float)height;
        float tallWidth = this.cardRatio * tallHeight;
        this.leftTall = (widthF - tallWidth) / 2.0F;
        this.rightTall = this.leftTall + tallWidth;
        this.topTall = centerY - tallHeight / 2.0F;
        this.hLineBottom = centerY + tallHeight / 2.0F;

        // rectType 为 1 时使用宽框，否则使用高框
        this.roundRectLeft = this.rectType == 1 ? this.leftWide : this.leftTall;
        this.roundRectRight = this.rectType == 1 ? this.rightWide : this.rightTall;
        this.roundRectTop = this.rectType == 1 ? this.topWide : this.topTall;
        this.roundRectBottom = this.rectType == 1 ? this.bottomWide : this.hLineBottom;
    }

    /**
     * Besides loading the side picture, resets rectType to 2 and calls requestLayout, because the
     * frame edges are computed only in onMeasure.
     */
    public void setCardSide(IDCardAttr.IDCardSide side) {
        int resid = 0;
        if (side == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
            resid = R.drawable.iv_megvii_idcard_cn_sfz_face_side;
        } else if (side == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) {
            resid = R.drawable.iv_megvii_idcard_cn_sdf_emblem;
        }

        this.sideBitmap = BitmapFactory.decodeResource(this.getContext().getResources(), resid);
        this.drawImage = true;
        this.drawLine = true;
        this.rectType = 2;
        this.lineColor = Color.parseColor("#FFFFFF");
        this.requestLayout();
    }


    /**
     * Off removes both the hole and the card elements, leaving the shade over the whole view.
     */
    public void setDrawImage(boolean drawImage) {
        this.drawImage = drawImage;
        this.invalidate();
    }

    public void setDrawLine(boolean drawLine) {
        this.drawLine = drawLine;
        // Hiding the line also changes the border colour, and setDrawLine(true) leaves that colour
        // in place.
        if(!drawLine) {
            this.lineColor = Color.parseColor("#3DDCFF");
        }

        this.invalidate();
    }

    public void setLineRatio(float lineRatio) {
        this.lineRatio = lineRatio;
        Logger.log("setLineRatio","setLineRatio");
        this.invalidate();
    }

    /**
     * Any value other than 1 selects the 0.67 frame; the new frame takes effect through the
     * onMeasure that requestLayout causes, and the flags and border colour return to their
     * defaults.
     */
    public void setRectType(int rectType) {
        this.rectType = rectType;
        this.drawImage = true;
        this.drawLine = true;
        this.lineColor = Color.parseColor("#FFFFFF");
        this.requestLayout();
    }
}
