/*
 * Declares a lookup from a list position to its view type.
 */
package com.talnodor.martian.ui.recycler;

public interface ItemViewTypeResolver {
    int getViewType(int position);
}
