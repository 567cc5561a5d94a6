package app.widget.holder;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.HashSet;

/**
 * Chainable view setters keyed by view id; each setter returns a ViewHelper so calls can be strung
 * together.
 */
public interface ViewHelper {
    ViewHelper setImageResource2(int viewId, @DrawableRes int imageResId);

    ViewHelper setRating2(int viewId, float rating);

    ViewHelper setBackgroundColor2(int viewId, @ColorInt int color);

    ViewHelper setAlpha2(int viewId, float value);

    /**
     * Returns the live set of ids registered through addClickId, not a copy.
     */
    HashSet<Integer> getClickIds();

    ViewHelper setEnabled2(int viewId, boolean enabled);

    ViewHelper setChecked2(int viewId, boolean checked);

    ViewHelper setImageBitmap2(int viewId, Bitmap bitmap);

    ViewHelper setOnTouchListener2(int viewId, View.OnTouchListener listener);

    ViewHelper setBackgroundResource2(int viewId, @DrawableRes int backgroundRes);

    /**
     * Only records the id; wiring a listener is left to whoever reads getChildClickIds.
     */
    ViewHelper addChildClickId(int viewId);

    ViewHelper setTextResource(int viewId, @StringRes int strId);

    /**
     * Applies the same typeface to every listed id; an empty list changes nothing.
     */
    ViewHelper setTypefaceForViews(Typeface typeface, int... viewIds);

    /**
     * False hides with GONE, so the view also gives up its layout space.
     */
    ViewHelper setVisible(int viewId, boolean visible);

    ViewHelper setMax2(int viewId, int max);

    ViewHelper setTagWithKey(int viewId, int key, Object tag);

    ViewHelper addLinks(int viewId);

    ViewHelper setProgress2(int viewId, int progress);

    ViewHelper setTextColorRes(int viewId, @ColorRes int textColor);

    ViewHelper addClickId(int viewId);

    ViewHelper setBackgroundColorRes(int viewId, @ColorRes int color);

    ViewHelper setTypeface(int viewId, Typeface typeface);

    HashSet<Integer> getChildClickIds();

    ViewHelper setTag2(int viewId, Object tag);

    ViewHelper setText2(int viewId, CharSequence value);

    <TV extends View> TV findView(int viewId);

    ViewHelper setTextColor2(int viewId, @ColorInt int textColor);

    ViewHelper setOnLongClickListener2(int viewId, View.OnLongClickListener listener);

    /**
     * Max is applied before progress so progress is not clamped to an older, smaller max.
     */
    ViewHelper setProgressAndMax(int viewId, int progress, int max);

    ViewHelper setOnClickListener2(int viewId, View.OnClickListener listener);

    ViewHelper setImageDrawable2(int viewId, Drawable drawable);

    ViewHelper setRatingAndMax(int viewId, float rating, int max);

    ViewHelper setOnCheckedChangeListener2(int viewId, CompoundButton.OnCheckedChangeListener listener);
}
