/*
 * A RecyclerView item holder that builds a ViewHelperImpl over its itemView and forwards the
 * ViewHelper calls to it, so subclasses can fill a row with chained calls such as
 * setText(...).setVisible(...). ButterKnife also binds the subclass's annotated fields against
 * that same itemView. The holder keeps the last item passed to setData so it can be read back
 * through getData. Most forwarding setters return the holder itself rather than the helper.
 */
package app.widget.holder;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;

import java.util.HashSet;

public class BaseViewHolder<T> extends com.jude.easyrecyclerview.adapter.BaseViewHolder<T> implements ViewHelper {

    /**
     * Set in both constructors; every forwarding method dereferences it, so it has to exist before
     * any setter runs.
     */
    private ViewHelperImpl helper;
    /**
     * The last item given to setData, held by reference and not copied.
     */
    private T data;

    /**
     * The helper's lookups are scoped to itemView, so any id passed to a setter must belong to
     * this row's layout.
     */
    protected BaseViewHolder(ViewGroup parent) {
        super(parent);
        helper = new ViewHelperImpl(itemView);
        // Binding runs after super() so the item view itemView is already inflated.
        ButterKnife.bind(this, itemView);
    }

    protected BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        // Same order as the other constructor: helper first, then ButterKnife binding on itemView.
        helper = new ViewHelperImpl(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public ViewHelper setImageResource(int viewId, @DrawableRes int imageResId) {
        helper.setImageResource(viewId, imageResId);
        return this;
    }

    @Override
    public ViewHelper setRating(int viewId, float rating) {
        helper.setRating(viewId, rating);
        return this;
    }

    @Override
    public ViewHelper setBackgroundColor(int viewId, @ColorInt int color) {
        helper.setBackgroundColor(viewId, color);
        return this;
    }

    @Override
    public ViewHelper setAlpha(int viewId, float value) {
        helper.setAlpha(viewId, value);
        return this;
    }

    /**
     * Overrides the base setData without calling super: it only stores the item and changes no
     * view, so callers fill the views themselves.
     */
    @Override
    public void setData(T data) {
        this.data = data;
    }

    /**
     * Returns the helper's own set, so ids added later through addClickId also show up in a set
     * that was already handed out.
     */
    @Override
    public HashSet<Integer> getClickIds() {
        return helper.getClickIds();
    }

    /**
     * Null until setData has been called with an item.
     */
    public T getData() {
        return data;
    }

    /**
     * Returns what the helper returns instead of this; with ViewHelperImpl that is the helper, so
     * calls chained after setEnabled act on the helper, not the holder.
     */
    @Override
    public ViewHelper setEnabled(int viewId, boolean enabled) {
        return helper.setEnabled(viewId, enabled);
    }

    @Override
    public ViewHelper setChecked(int viewId, boolean checked) {
        helper.setChecked(viewId, checked);
        return this;
    }

    @Override
    public ViewHelper setImageBitmap(int viewId, Bitmap bitmap) {
        helper.setImageBitmap(viewId, bitmap);
        return this;
    }

    @Override
    public ViewHelper setOnTouchListener(int viewId, View.OnTouchListener listener) {
        helper.setOnTouchListener(viewId, listener);
        return this;
    }

    @Override
    public ViewHelper setBackgroundResource(int viewId, @DrawableRes int backgroundRes) {
        helper.setBackgroundResource(viewId, backgroundRes);
        return this;
    }

    /**
     * Only records the id in the helper's child-click set; no listener is attached here.
     */
    @Override
    public ViewHelper addChildClickId(int viewId) {
        helper.addChildClickId(viewId);
        return this;
    }

    @Override
    public ViewHelper setTextResource(int viewId, @StringRes int strId) {
        helper.setTextResource(viewId, strId);
        return this;
    }

    /**
     * Applies one typeface to each listed id in turn; an empty list changes nothing.
     */
    @Override
    public ViewHelper setTypefaceForViews(Typeface typeface, int... viewIds) {
        helper.setTypefaceForViews(typeface, viewIds);
        return this;
    }

    @Override
    public ViewHelper setVisible(int viewId, boolean visible) {
        helper.setVisible(viewId, visible);
        return this;
    }

    @Override
    public ViewHelper setMax(int viewId, int max) {
        helper.setMax(viewId, max);
        return this;
    }

    @Override
    public ViewHelper setTagWithKey(int viewId, int key, Object tag) {
        helper.setTagWithKey(viewId, key, tag);
        return this;
    }

    @Override
    public ViewHelper addLinks(int viewId) {
        helper.addLinks(viewId);
        return this;
    }

    @Override
    public ViewHelper setProgress(int viewId, int progress) {
        helper.setProgress(viewId, progress);
        return this;
    }

    @Override
    public ViewHelper setTextColorRes(int viewId, @ColorRes int textColor) {
        helper.setTextColorRes(viewId, textColor);
        return this;
    }

    @Override
    public ViewHelper addClickId(int viewId) {
        helper.addClickId(viewId);
        return this;
    }

    @Override
    public ViewHelper setBackgroundColorRes(int viewId, @ColorRes int color) {
        helper.setBackgroundColorRes(viewId, color);
        return this;
    }

    @Override
    public ViewHelper setTypeface(int viewId, Typeface typeface) {
        helper.setTypeface(viewId, typeface);
        return this;
    }

    /**
     * Like getClickIds, this is the helper's live set, filled by addChildClickId.
     */
    @Override
    public HashSet<Integer> getChildClickIds() {
        return helper.getChildClickIds();
    }

    @Override
    public ViewHelper setTag(int viewId, Object tag) {
        helper.setTag(viewId, tag);
        return this;
    }

    @Override
    public ViewHelper setText(int viewId, CharSequence value) {
        helper.setText(viewId, value);
        return this;
    }

    /**
     * Served from the helper's per-id cache, so after the first non-null hit no tree search runs;
     * the result type is inferred from the caller's assignment.
     */
    @Override
    public <TV extends View> TV findView(int viewId) {
        return helper.findView(viewId);
    }

    @Override
    public ViewHelper setTextColor(int viewId, @ColorInt int textColor) {
        helper.setTextColor(viewId, textColor);
        return this;
    }

    @Override
    public ViewHelper setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        helper.setOnLongClickListener(viewId, listener);
        return this;
    }

    /**
     * The helper sets max before progress: with an old max of 100, setProgressAndMax(id, 150, 200)
     * keeps 150, whereas setting progress first would clamp it to 100.
     */
    @Override
    public ViewHelper setProgressAndMax(int viewId, int progress, int max) {
        helper.setProgressAndMax(viewId, progress, max);
        return this;
    }

    @Override
    public ViewHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        helper.setOnClickListener(viewId, listener);
        return this;
    }

    @Override
    public ViewHelper setImageDrawable(int viewId, Drawable drawable) {
        helper.setImageDrawable(viewId, drawable);
        return this;
    }

    @Override
    public ViewHelper setRatingAndMax(int viewId, float rating, int max) {
        helper.setRatingAndMax(viewId, rating, max);
        return this;
    }

    @Override
    public ViewHelper setOnCheckedChangeListener(int viewId, CompoundButton.OnCheckedChangeListener listener) {
        helper.setOnCheckedChangeListener(viewId, listener);
        return this;
    }
}
