/*
 * Returns the stored layout value, whatever data and model are passed.
 */
package com.talnolio.mobile.android.ui.material

class ItemTypeLayout4(private val layout: Int) {
    fun invoke(data: Any, model: Int): Int {
        return layout
    }
}
