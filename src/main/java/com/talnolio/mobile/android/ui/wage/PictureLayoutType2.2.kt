/*
 * Gives the one layout id it was built with for every item, ignoring position too.
 */
package com.talnolio.mobile.android.ui.wage

class PictureLayoutType2(private val layoutResId: Int) : Function2<Any, Int, Int> {
    fun getLayoutType(item: Any, position: Int): Int {
        return layoutResId
    }

    override fun invoke(p1: Any, p2: Int): Int = getLayoutType(p1, p2)
}
