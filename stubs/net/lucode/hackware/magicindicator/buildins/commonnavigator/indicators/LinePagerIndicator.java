// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator (MagicIndicator, JitPack only): a rounded line under the current tab that follows the scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line is as wide as the tab's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is setLineWidth wide, centred under the tab. */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    /**
     * The library also has MODE_MATCH_EDGE, where the line spans the whole tab, and it throws on
     * an unknown mode. This stub has no such mode and no check: any value other than
     * MODE_WRAP_CONTENT draws as MODE_EXACTLY, with a line mLineWidth wide.
     */
    private int mMode = MODE_EXACTLY;
    private float mLineWidth;
    private float mLineHeight;
    private float mRoundRadius;
    private List<Integer> mColors = new ArrayList<>();
    private List<View> mTitleViews = new ArrayList<>();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    /** Line colour per page, repeating; one colour for all pages when only one is given. */
    public void setColors(Integer... colors) {
        mColors = new ArrayList<>(Arrays.asList(colors));
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        mTitleViews = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleViews.isEmpty()) {
            return;
        }
        int last = mTitleViews.size() - 1;
        int current = Math.max(0, Math.min(position, last));
        int next = Math.max(0, Math.min(position + 1, last));
        float fromLeft = lineLeft(mTitleViews.get(current));
        float fromRight = lineRight(mTitleViews.get(current));
        float toLeft = lineLeft(mTitleViews.get(next));
        float toRight = lineRight(mTitleViews.get(next));
        mLineRect.left = fromLeft + (toLeft - fromLeft) * positionOffset;
        mLineRect.right = fromRight + (toRight - fromRight) * positionOffset;
        mLineRect.bottom = getHeight();
        mLineRect.top = getHeight() - mLineHeight;
        if (!mColors.isEmpty()) {
            int fromColor = mColors.get(current % mColors.size());
            int toColor = mColors.get(next % mColors.size());
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(positionOffset, fromColor, toColor));
        }
        invalidate();
    }

    private float lineWidth(View title) {
        if (mMode == MODE_WRAP_CONTENT) {
            if (title instanceof TextView) {
                TextView text = (TextView) title;
                return text.getPaint().measureText(text.getText().toString());
            }
            return title.getWidth();
        }
        return mLineWidth;
    }

    private float lineLeft(View title) {
        return (title.getLeft() + title.getRight()) / 2f - lineWidth(title) / 2f;
    }

    private float lineRight(View title) {
        return (title.getLeft() + title.getRight()) / 2f + lineWidth(title) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
