/*
 * Callback that receives a row position together with the clicked child view.
 */
package com.talnodor.martian.ui.recycler;

import android.view.View;

public interface OnItemChildClickListener {
    void onChildClick(int position, View view);
}
