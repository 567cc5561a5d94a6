/*
 * Returns the layout value given at construction, ignoring both arguments.
 */
package com.talnolio.mobile.android.ui.material

class ItemTypeLayout1(private val layout: Int) {
    fun invoke(any: Any, i: Int): Int {
        return layout
    }
}
