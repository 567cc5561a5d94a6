/*
 * Finds child views under one root view by id, caching each hit in a SparseArray, and applies
 * typed changes to them (text, images, progress, visibility, tags, listeners), returning itself
 * for chaining. Each setter that touches a view goes through findView, so a view is searched for
 * once and then reused. addClickId and addChildClickId only record ids in two sets that callers
 * read back; they attach no listener. Setters cast the found view to the type they need, so an id
 * that names a view of another type fails at that cast.
 */
package app.widget.holder;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.util.HashSet;

public class ViewHelperImpl implements ViewHelper {
    /**
     * Maps a view id to the view found for it; a null result is stored too, but get returns null
     * either way, so a missing id is searched for again on each call.
     */
    private final SparseArray<View> viewCache;
    /**
     * Ids recorded by addClickId; being a set, a repeated id is kept once.
     */
    private final HashSet<Integer> clickIds;
    private final HashSet<Integer> childClickIds;
    private View rootView;// 当前数据项的根视图

    /**
     * With a non-null parent, inflate attaches the layout and returns parent itself, so findView
     * then searches all of parent; with a null parent the root is the inflated layout.
     */
    public ViewHelperImpl(ViewGroup parent, @LayoutRes int layoutRes) {
        this(LayoutInflater.from(MartianApp.getContext()).inflate(layoutRes, parent));
    }

    /**
     * The root is assigned only here, so every lookup for this helper's lifetime is scoped to this
     * one view.
     */
    public ViewHelperImpl(View rootView) {
        this.rootView = rootView;
        viewCache = new SparseArray<>();
        clickIds = new HashSet<>();
        childClickIds = new HashSet<>();
    }

    @Override
    public ViewHelper setImageResource(int viewId, @DrawableRes int imageResId) {
        ImageView view = findView(viewId);
        view.setImageResource(imageResId);
        return this;
    }


    @Override
    public ViewHelper setRating(int viewId, float rating) {
        RatingBar view = findView(viewId);
        view.setRating(rating);
        return this;
    }

    @Override
    public ViewHelper setBackgroundColor(int viewId, @ColorInt int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * On API 11 and above the alpha is set directly; below that, a zero-length AlphaAnimation from
     * value to value with fillAfter holds the view at that alpha, for example 0.5.
     */
    @Override
    public ViewHelper setAlpha(int viewId, float value) {
        if (Build.VERSION.SDK_INT >= 11) {
            findView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            findView(viewId).startAnimation(alpha);
        }
        return this;
    }


    @Override
    public HashSet<Integer> getClickIds() {
        return clickIds;
    }


    @Override
    public ViewHelper setEnabled(int viewId, boolean enabled) {
        View view = findView(viewId);
        view.setEnabled(enabled);
        return this;
    }


    /**
     * Only CompoundButton and CheckedTextView are handled; any other view type is silently left
     * unchanged.
     */
    @Override
    public ViewHelper setChecked(int viewId, boolean checked) {
        View view = findView(viewId);
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(checked);
        } else if (view instanceof CheckedTextView) {
            ((CheckedTextView) view).setChecked(checked);
        }
        return this;
    }


    /**
     * Not part of ViewHelper; when the inflating constructor was used with a parent, this is that
     * parent.
     */
    public View getRootView() {
        return rootView;
    }


    @Override
    public ViewHelper setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }


    @Override
    public ViewHelper setOnTouchListener(int viewId, View.OnTouchListener listener) {
        View view = findView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }


    @Override
    public ViewHelper setBackgroundResource(int viewId, @DrawableRes int backgroundRes) {
        View view = findView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }


    @Override
    public ViewHelper addChildClickId(int viewId) {
        childClickIds.add(viewId);
        return this;
    }


    /**
     * Unlike the other setters, any exception from the lookup, the cast or setText is caught and a
     * toast is shown instead, so the chain continues.
     */
    @Override
    public ViewHelper setTextResource(int viewId, @StringRes int strId) {
        try {
            TextView view = findView(viewId);
            view.setText(strId);
        } catch (Exception e) {
            ToastUtils.show("不能用int作为,string");
        }
        return this;
    }


    /**
     * The subpixel flag is OR-ed into the existing paint flags, so flags already set are kept.
     */
    @Override
    public ViewHelper setTypefaceForViews(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = findView(viewId);
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }


    /**
     * false maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
     */
    @Override
    public ViewHelper setVisible(int viewId, boolean visible) {
        View view = findView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }


    @Override
    public ViewHelper setMax(int viewId, int max) {
        ProgressBar view = findView(viewId);
        view.setMax(max);
        return this;
    }


    @Override
    public ViewHelper setTagWithKey(int viewId, int key, Object tag) {
        View view = findView(viewId);
        view.setTag(key, tag);
        return this;
    }


    /**
     * Linkify scans the text present now, so this must run after setText; later text changes are
     * not linked.
     */
    @Override
    public ViewHelper addLinks(int viewId) {
        TextView view = findView(viewId);
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }


    @Override
    public ViewHelper setProgress(int viewId, int progress) {
        ProgressBar view = findView(viewId);
        view.setProgress(progress);
        return this;
    }


    /**
     * Takes a color resource id resolved through ColorUtils.getColor; an ARGB value belongs in
     * setTextColor instead.
     */
    @Override
    public ViewHelper setTextColorRes(int viewId, @ColorRes int textColor) {
        TextView view = findView(viewId);
        view.setTextColor(ColorUtils.getColor(textColor));
        return this;
    }


    @Override
    public ViewHelper addClickId(int viewId) {
        clickIds.add(viewId);
        return this;
    }


    /**
     * Same resolution through ColorUtils.getColor as setTextColorRes; a raw ARGB color goes to
     * setBackgroundColor.
     */
    @Override
    public ViewHelper setBackgroundColorRes(int viewId, @ColorRes int color) {
        View view = findView(viewId);
        view.setBackgroundColor(ColorUtils.getColor(color));
        return this;
    }


    @Override
    public ViewHelper setTypeface(int viewId, Typeface typeface) {
        TextView view = findView(viewId);
        view.setTypeface(typeface);
        view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        return this;
    }


    @Override
    public HashSet<Integer> getChildClickIds() {
        return childClickIds;
    }


    @Override
    public ViewHelper setTag(int viewId, Object tag) {
        View view = findView(viewId);
        view.setTag(tag);
        return this;
    }


    @Override
    public ViewHelper setText(int viewId, CharSequence value) {
        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }


    // Looks each view up once under the root view and caches it by id
    @Override
    public <TV extends View> TV findView(int viewId) {
        View view = viewCache.get(viewId);
        // A cached null counts as a miss, so an id that does not exist under the root triggers a
        // new findViewById on every call.
        if (view == null) {
            view = rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        // The cast is unchecked, so a type mismatch surfaces as ClassCastException where the
        // caller assigns the result.
        return (TV) view;
    }


    @Override
    public ViewHelper setTextColor(int viewId, @ColorInt int textColor) {
        TextView view = findView(viewId);
        view.setTextColor(textColor);
        return this;
    }


    @Override
    public ViewHelper setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = findView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }


    /**
     * Max first: with an old max of 100, a call with progress 150 and max 200 ends at 150, whereas
     * the reverse order would clamp it to 100.
     */
    @Override
    public ViewHelper setProgressAndMax(int viewId, int progress, int max) {
        ProgressBar view = findView(viewId);
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }


    @Override
    public ViewHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }


    @Override
    public ViewHelper setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }


    /**
     * Max is applied before the rating so that the rating is set against the new range rather than
     * the old one.
     */
    @Override
    public ViewHelper setRatingAndMax(int viewId, float rating, int max) {
        RatingBar view = findView(viewId);
        view.setMax(max);
        view.setRating(rating);
        return this;
    }


    @Override
    public ViewHelper setOnCheckedChangeListener(int viewId, CompoundButton.OnCheckedChangeListener listener) {
        // The view must be a CompoundButton; any other type fails at this cast.
        CompoundButton view = findView(viewId);
        view.setOnCheckedChangeListener(listener);
        return this;
    }
}
