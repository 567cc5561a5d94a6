/*
 * Layout lookup that returns the same layout id for every item.
 */
package com.talnolio.mobile.android.ui.wage

class ImageLayoutForInterface(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
