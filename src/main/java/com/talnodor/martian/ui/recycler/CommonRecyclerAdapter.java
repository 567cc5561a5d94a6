/*
 * Exposes three of the base adapter's constructors: list with layout id, delegate alone, and
 * single item with delegate. Concrete subclasses still implement convert.
 */
package com.talnodor.martian.ui.recycler;

import android.content.Context;

import java.util.List;

public abstract class CommonRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    public CommonRecyclerAdapter(Context context, List data, int mLayoutId) {
        super(context, data, mLayoutId);
    }

    public CommonRecyclerAdapter(Context context, RecyclerItemDelegate<T> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    public CommonRecyclerAdapter(Context context, T data, RecyclerItemDelegate<T> multiTypeSupport) {
        super(context, data, multiTypeSupport);
    }


}
