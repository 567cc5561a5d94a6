/*
 * RecyclerView that wraps any plain adapter in a WrapRecyclerAdapter so header and footer views
 * can sit around its items. setAdapter keeps the caller's adapter and the wrapper in two fields,
 * hands the wrapper to RecyclerView, and registers an observer on the original. That observer
 * turns each change in the original into a full refresh of the wrapper. Header and footer calls go
 * to the wrapper and need an adapter set first.
 */
package com.talnodor.martian.ui.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class WrapRecyclerView extends RecyclerView {

    private WrapRecyclerAdapter wrapAdapter;
    private Adapter originalAdapter;

    /**
     * Acts only when a separate wrapper exists; every change, however narrow, becomes
     * notifyDataSetChanged.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {

            if (originalAdapter == null) {
                return;
            }

            // When the caller passed a WrapRecyclerAdapter, both fields hold the same object,
            // which already notifies its own observers, so nothing is forwarded.
            if (wrapAdapter != originalAdapter) {
                wrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (originalAdapter == null) {
                return;
            }

            if (wrapAdapter != originalAdapter) {
                // Positions in the wrapper are shifted by its headers, so the whole list is refreshed.
                wrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (originalAdapter == null) {
                return;
            }

            if (wrapAdapter != originalAdapter) {
                wrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (originalAdapter == null) {
                return;
            }

            if (wrapAdapter != originalAdapter) {
                wrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (originalAdapter == null) {
                return;
            }

            if (wrapAdapter != originalAdapter) {
                wrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (originalAdapter == null) {
                return;
            }

            if (wrapAdapter != originalAdapter) {
                wrapAdapter.notifyDataSetChanged();
            }
        }
    };

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Before a non-null adapter is set there is no wrapper and the view is silently dropped; add
     * headers and footers after setAdapter.
     */
    public void addFooterView(View view) {
        if (wrapAdapter != null) {
            wrapAdapter.addFooterView(view);
        }
    }

    public void addHeaderView(View view) {
        if (wrapAdapter != null) {
            wrapAdapter.addHeaderView(view);
        }
    }

    public void removeFooterView(View view) {
        if (wrapAdapter != null) {
            wrapAdapter.removeFooterView(view);
        }
    }

    public void removeHeaderView(View view) {
        if (wrapAdapter != null) {
            wrapAdapter.removeHeaderView(view);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering first stops the previous adapter's changes from refreshing the new
        // wrapper.
        if (originalAdapter != null) {
            originalAdapter.unregisterAdapterDataObserver(dataObserver);
            originalAdapter = null;
        }

        this.originalAdapter = adapter;

        // A null adapter clears the wrapper too, so later header and footer calls do nothing.
        if (adapter == null) {
            this.wrapAdapter = null;
        } else if (adapter instanceof WrapRecyclerAdapter) {
            this.wrapAdapter = (WrapRecyclerAdapter) adapter;
        } else {
            this.wrapAdapter = new WrapRecyclerAdapter(adapter);
        }
        // RecyclerView receives the wrapper, never a bare original adapter.
        super.setAdapter(wrapAdapter);
        // The observer is registered only after wrapping, and only for a non-null adapter.
        if (originalAdapter != null) {
            originalAdapter.registerAdapterDataObserver(dataObserver);
            wrapAdapter.adjustSpanSize(this);
        }
    }
}
