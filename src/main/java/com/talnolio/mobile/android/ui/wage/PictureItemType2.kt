/*
 * Returns the constructor's layout id for any item and position.
 */
package com.talnolio.mobile.android.ui.wage

class PictureItemType2(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int) = layout
}
