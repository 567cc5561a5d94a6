/*
 * Returns its fixed layout id for any item and position, so every row shares one layout.
 */
package com.talnolio.mobile.android.ui.wage

class AttachmentLayoutType2(private val layoutResId: Int) : Function2<Any, Int, Int> {
    fun getLayoutType(item: Any, position: Int): Int {
        return layoutResId
    }

    override fun invoke(p1: Any, p2: Int): Int = getLayoutType(p1, p2)
}
