/*
 * Callback that receives the position of a clicked row.
 */
package com.talnodor.martian.ui.recycler;

public interface OnItemClickListener {
    void onItemClick(int position);
}
