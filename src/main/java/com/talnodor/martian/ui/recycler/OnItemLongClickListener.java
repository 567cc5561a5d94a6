/*
 * Callback for a long-pressed row; its boolean return becomes the long-click handler's result.
 */
package com.talnodor.martian.ui.recycler;

public interface OnItemLongClickListener {
    boolean onLongClick(int position);
}
