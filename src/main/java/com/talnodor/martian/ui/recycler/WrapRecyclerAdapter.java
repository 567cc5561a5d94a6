package com.talnodor.martian.ui.recycler;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter代理类，包含添加和删除head或者footer
 */
public class WrapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "WrapRecyclerAdapter";

    // Base values for viewType keys for header and footer views
    private static int nextHeaderViewType = 10000000;
    /**
     * The counters are static and shared by every instance, so each added view gets a fresh type
     * key. The inner adapter's view types must stay below 10000000; BaseRecyclerAdapter's TYPE_
     * values (0xff01 to 0xff07) are far below that.
     */
    private static int nextFooterViewType = 20000000;

    /**
     * Position order is headers first, then inner items, then footers.
     */
    private RecyclerView.Adapter innerAdapter; //被包装的Adapter
    private SparseArray<View> headerViews; //header 的 view 集合
    private SparseArray<View> footerViews;

    public WrapRecyclerAdapter(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
        this.headerViews = new SparseArray<>();
        this.footerViews = new SparseArray<>();
    }

    private RecyclerView.ViewHolder createStaticViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Returns the inner adapter wrapped by this.
     *
     * @return the inner adapter
     */
    private RecyclerView.Adapter getInnerAdapter() {
        return this.innerAdapter;
    }

    /**
     * Returns true if this position is Footer
     */
    private boolean isFooterPosition(int position) {
        // For example, with 2 headers and 5 items, positions 0-1 are headers, 2-6 are items, and 7
        // onward are footers.
        return position >= (this.headerViews.size() + this.innerAdapter.getItemCount());
    }

    /**
     * Return true if the viewType is a footer
     */
    private boolean isFooterType(int viewType) {
        return this.footerViews.indexOfKey(viewType) >= 0;
    }

    /**
     * Returns true if this position is Header
     */
    private boolean isHeaderPosition(int position) {
        return position < this.headerViews.size();
    }

    /**
     * Return true if the viewType is a header
     */
    private boolean isHeaderType(int viewType) {
        return this.headerViews.indexOfKey(viewType) >= 0;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.innerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Resume onBindViewHolder only when not a header or footer
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Don't bind if this is a header or footer
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            // Header and footer holders wrap fixed views, so there is nothing to bind.
            return;
        }

        // Inner positions are shifted by the header count. With 2 headers, position 2 binds inner
        // item 0.
        final int adjPosition = position - this.headerViews.size();
        this.innerAdapter.onBindViewHolder(holder, adjPosition);

    }

    /**
     * If this viewType is header, create a static view holder
     * If this viewType is footer, create a static view holder
     * otherwise proceed normally
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (this.isHeaderType(viewType)) {
            // The holder wraps the stored view itself rather than inflating a new one.
            return createStaticViewHolder(this.headerViews.get(viewType));
        }

        if (this.isFooterType(viewType)) {
            return createStaticViewHolder(this.footerViews.get(viewType));
        }

        return this.innerAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * Add Footer
     */
    public void addFooterView(View view) {
        // A view already present is not added twice, but the list is still refreshed.
        if (this.footerViews.indexOfValue(view) < 0) {
            this.footerViews.put(nextFooterViewType++, view);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Add header
     */
    public void addHeaderView(View view) {
        if (this.headerViews.indexOfValue(view) < 0) {
            this.headerViews.put(nextHeaderViewType++, view);
        }

        this.notifyDataSetChanged();
    }


    /**
     * Header and Footer are considered one 'slot' in the list
     * If the RecyclerView is using a GridLayoutManager, Header and Footer views take the full span
     * count while other items take a span of 1. Calling this after setting or adding to the layoutManager is important.
     *
     * @param recycler your RecyclerView
     */
    public void adjustSpanSize(RecyclerView recycler) {
        // Does nothing unless a GridLayoutManager is already set, and it replaces any span lookup
        // set before.
        if (recycler.getLayoutManager() instanceof GridLayoutManager) {

            final GridLayoutManager gridLayoutManager = (GridLayoutManager) recycler.getLayoutManager();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isHeaderOrFooter =
                            isHeaderPosition(position) || isFooterPosition(position);
                    // Headers and footers take the full span count. Every other item spans 1.
                    return isHeaderOrFooter ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Remove footer
     */
    public void removeFooterView(View view) {
        int index = this.footerViews.indexOfValue(view);
        if (index < 0) {
            return;
        }

        // Later footers move up one slot but keep their type keys.
        this.footerViews.removeAt(index);
        this.notifyDataSetChanged();
    }

    /**
     * Remove header
     */
    public void removeHeaderView(View view) {
        int index = this.headerViews.indexOfValue(view);
        if (index < 0) {
            return;
        }

        this.headerViews.removeAt(index);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.innerAdapter.getItemCount() + this.headerViews.size() + this.footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (this.isHeaderPosition(position)) {
            // SparseArray orders keys ascending. Since new keys only grow, headers appear in the
            // order they were added.
            return this.headerViews.keyAt(position);
        }

        if (this.isFooterPosition(position)) {
            // For example, with 2 headers and 5 items, position 8 maps to footer index 1.
            final int adjPosition = position - (this.headerViews.size() + this.innerAdapter.getItemCount());
            return this.footerViews.keyAt(adjPosition);
        }

        final int adjPosition = position - this.headerViews.size();
        return this.innerAdapter.getItemViewType(adjPosition);
    }
}
