/*
 * Serves one page per list item: instantiateItem asks the subclass for a view, adds it to the
 * container and uses that view as the page key, which isViewFromObject matches by identity and
 * destroyItem removes. setData stores the list reference as given, so the caller has to call
 * notifyDataSetChanged for the pager to see the change.
 */
package com.talnodor.martian.ui.widget.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager adapter over a list of banner items; subclasses make each page's view.
 */
public abstract class BannerPagerAdapter<T> extends PagerAdapter {

    private List<T> data;
    private OnItemClickListener onItemClickListener;

    protected abstract View createItemView(ViewGroup container, int position);

    public void setData(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        // Returns null for a missing list or any position outside 0 to size-1, so callers need no
        // range check of their own.
        if (data == null || position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Subclasses report a click on the item at the (real) position.
     */
    protected void onBannerItemClick(int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, view);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createItemView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes each notifyDataSetChanged drop and rebuild all current pages, so
        // changed data always shows.
        return POSITION_NONE;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
