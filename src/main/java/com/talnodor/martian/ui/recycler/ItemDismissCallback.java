/*
 * Declares the callback that tells an implementer which row position was removed.
 */
package com.talnodor.martian.ui.recycler;

public interface ItemDismissCallback {
    /**
     * item被删除了
     */

    void onItemDismiss(int position);
}
