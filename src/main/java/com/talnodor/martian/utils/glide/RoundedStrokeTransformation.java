/*
 * Turns a Glide-loaded bitmap into a copy of the same size with rounded corners and a coloured
 * border drawn around it. The constructor scales the radius and stroke width from a 750-unit
 * design width to the current screen width, in pixels. `transform` hands each bitmap to
 * `roundBitmap`, which first paints the image clipped to a rounded rectangle and then strokes the
 * same rectangle. `getId` builds the cache key from the class name and the rounded radius.
 */
package com.talnodor.martian.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.ColorRes;

import java.math.BigDecimal;

public class RoundedStrokeTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    //全局变量为了方便getId

    private float radius = 0f;
    private float strokeWidth;
    private int strokeColor;

    /**
     * Both sizes are design units on a 750-wide layout. For example, a radius of 20 gives 20/750 =
     * 0.0267, which rounds to 0.027; on a 1080 px screen that is 29.16, and the int cast gives 29
     * px.
     */
    public RoundedStrokeTransformation(Context context , float radius, @ColorRes int strokeColor, float strokeWith) {
        super(context);
        // Resolves the colour resource id to an ARGB int once, so drawing needs no Context.
        this.strokeColor = context.getResources().getColor(strokeColor);
        int screenWidth = getScreenWidth(context);
        double scale = roundToScale(radius / 750f,3);
        this.radius = (int) (screenWidth * scale);
        scale = roundToScale(strokeWith / 750f,3);
        this.strokeWidth = (int) (screenWidth * scale);
    }

    /**
     * Reads the width in pixels of the default display when the object is built, so later rotation
     * does not change the stored sizes.
     */
    private int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ( (WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /***
     * 四舍五入，保留小数
     */
    private double roundToScale(Float number, int scale) {
        // A negative scale is rejected, because it would round to the left of the decimal point.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b;
        if (number == null) {
            b = new BigDecimal("0.0");
        } else {
            // Building the BigDecimal from a string keeps it to the digits that string prints,
            // rather than the full binary expansion of the float. A null number counts as 0.0.
            b = new BigDecimal(Double.toString(number.floatValue()));
        }
        BigDecimal one = new BigDecimal("1");
        // Dividing by one with this scale and HALF_UP just rounds to `scale` decimal places, for
        // example 0.0266… to 0.027.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    /**
     * 关键代码 圆角图片显示。
     */
    private Bitmap roundBitmap(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform) {
        // A null input produces a null result rather than an empty bitmap.
        if (toTransform == null) {
            return null;
        }

        Bitmap source = toTransform;
        // Reuses a pooled ARGB_8888 bitmap of the source size when one is available. Otherwise it
        // allocates a new one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The CLAMP shader maps the source pixels one-to-one onto the canvas, so filling the
        // rounded rectangle paints the image with its corners cut away.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // The border is drawn after the fill so it lies on top of the image. A stroke is centred
        // on the rectangle's edge, so half its width falls outside the bitmap and is cut off.
        Paint paintBorder = new Paint();
        paintBorder.setAntiAlias(true);
        paintBorder.setStyle(Paint.Style.STROKE);
        paintBorder.setColor(strokeColor);
        paintBorder.setStrokeWidth(strokeWidth);
        canvas.drawRoundRect(rectF, radius, radius, paintBorder);
        return result;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the result always keeps the source bitmap's size.
        return roundBitmap(pool, toTransform);
    }

    @Override
    public String getId() {
        // For example, a radius of 29 yields the class name followed by "29".
        return getClass().getName() + Math.round(radius);
    }

}
