/*
 * Declares a fluent API for filling an item view by child id: each setter takes a view id, acts on
 * the view with that id and returns a ViewHelper, so calls can be chained. Two id sets are filled
 * by addClickId and addChildClickId and read back through getClickIds and getChildClickIds.
 * findView is the generic lookup that the setters build on. ViewHelperImpl does the work, and
 * BaseViewHolder forwards each call to a ViewHelperImpl it owns.
 */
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

public interface ViewHelper {
    ViewHelper setImageResource(int viewId, @DrawableRes int imageResId);

    ViewHelper setRating(int viewId, float rating);

    ViewHelper setBackgroundColor(int viewId, @ColorInt int color);

    ViewHelper setAlpha(int viewId, float value);

    /**
     * In ViewHelperImpl this is the same mutable set that addClickId fills, not a snapshot.
     */
    HashSet<Integer> getClickIds();

    ViewHelper setEnabled(int viewId, boolean enabled);

    ViewHelper setChecked(int viewId, boolean checked);

    ViewHelper setImageBitmap(int viewId, Bitmap bitmap);

    ViewHelper setOnTouchListener(int viewId, View.OnTouchListener listener);

    ViewHelper setBackgroundResource(int viewId, @DrawableRes int backgroundRes);

    /**
     * In ViewHelperImpl this only records the id and attaches no listener.
     */
    ViewHelper addChildClickId(int viewId);

    ViewHelper setTextResource(int viewId, @StringRes int strId);

    ViewHelper setTypefaceForViews(Typeface typeface, int... viewIds);

    ViewHelper setVisible(int viewId, boolean visible);

    ViewHelper setMax(int viewId, int max);

    ViewHelper setTagWithKey(int viewId, int key, Object tag);

    ViewHelper addLinks(int viewId);

    ViewHelper setProgress(int viewId, int progress);

    ViewHelper setTextColorRes(int viewId, @ColorRes int textColor);

    ViewHelper addClickId(int viewId);

    ViewHelper setBackgroundColorRes(int viewId, @ColorRes int color);

    ViewHelper setTypeface(int viewId, Typeface typeface);

    HashSet<Integer> getChildClickIds();

    ViewHelper setTag(int viewId, Object tag);

    ViewHelper setText(int viewId, CharSequence value);

    <TV extends View> TV findView(int viewId);

    ViewHelper setTextColor(int viewId, @ColorInt int textColor);

    ViewHelper setOnLongClickListener(int viewId, View.OnLongClickListener listener);

    /**
     * ViewHelperImpl applies max first so that a progress above the old max is not clamped.
     */
    ViewHelper setProgressAndMax(int viewId, int progress, int max);

    ViewHelper setOnClickListener(int viewId, View.OnClickListener listener);

    ViewHelper setImageDrawable(int viewId, Drawable drawable);

    ViewHelper setRatingAndMax(int viewId, float rating, int max);

    ViewHelper setOnCheckedChangeListener(int viewId, CompoundButton.OnCheckedChangeListener listener);
}
