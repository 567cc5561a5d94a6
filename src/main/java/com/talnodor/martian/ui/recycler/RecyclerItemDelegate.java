/*
 * Supplies a layout per view type, a view type per item, and a row count.
 */
package com.talnodor.martian.ui.recycler;

public interface RecyclerItemDelegate<T> {
    int getLayoutId(int type);

    int getType(T item, int position);

    int getCount();
}
