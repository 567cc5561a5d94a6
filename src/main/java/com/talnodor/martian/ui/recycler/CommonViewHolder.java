/*
 * Holds one row's item view and caches its child views by id, so repeated lookups during rebinding
 * skip findViewById. The setters resolve a child through findView and return the holder for
 * chaining. Image loading goes through GlideUtils with a default placeholder drawable.
 */
package com.talnodor.martian.ui.recycler;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnodor.martian.utils.glide.GlideUtils;

import com.talnolio.mobile.android.R;

/**
 * 通用viewholder
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps a view id to its child view. A missing id is stored as null, so findViewById runs again
     * on the next lookup.
     */
    private SparseArray<View> views;

    public CommonViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    /**
     * ************************************************imageview相关***************************************************************************************
     */
    public CommonViewHolder loadImage(Context mContext, int resId, String url) {

        ImageView imageView = findView(resId);
        GlideUtils.loadImage(mContext, url, R.drawable.default_icon, imageView);
        GlideUtils.loadImage(mContext, url, R.drawable.default_icon, imageView);
        return this;
    }

    /**
     * Applies the given Glide transformation; unlike loadImage, no placeholder drawable is passed.
     */
    public CommonViewHolder loadTransformedImage(Context mContext, int resId, String url, com.bumptech.glide.load.Transformation transformation) {
        ImageView imageView = findView(resId);
        GlideUtils.loadImage(mContext, url, transformation, imageView);
        return this;
    }

    public CommonViewHolder setImageResource(int resId, int imgResId) {
        ImageView v = findView(resId);
        v.setImageResource(imgResId);
        return this;
    }

    /**
     * These replace the item view's current listener, so whichever of these and the adapter's
     * bind-time listener is set last takes effect.
     */
    public void setItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    public void setItemLongClickListener(View.OnLongClickListener listener) {
        itemView.setOnLongClickListener(listener);
    }

    public void setChildClickListener(int resId, View.OnClickListener listener) {
        View view = findView(resId);
        view.setOnClickListener(listener);
    }

    /**
     * ************************************************text相关***************************************************************************************
     */
    public CommonViewHolder setText(int resId, CharSequence text) {
        TextView textView = findView(resId);
        textView.setText(text);
        return this;
    }

    public CommonViewHolder setVisibility(int resId, int visibility) {
        View view = findView(resId);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * ************************************************通用***************************************************************************************
     */
    public <T extends View> T findView(int id) {
        // The cast is unchecked, so asking for a type the view is not fails with
        // ClassCastException at the caller's assignment.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public View getItemView() {
        return this.itemView;
    }

    /**
     * The target is looked up as an ImageView, so the id must refer to one.
     */
    public CommonViewHolder setBackgroundResource(int resId, int resourceId) {
        ImageView v = findView(resId);
        v.setBackgroundResource(resourceId);

        return this;
    }

}
