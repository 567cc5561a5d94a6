/*
 * Layout chooser that returns the layout id given at construction for every item and position.
 */
package com.talnolio.mobile.android.ui.wage

class AttachmentLayoutType1(private val layoutResId: Int) : Function2<Any, Int, Int> {
    fun getLayoutType(item: Any, position: Int): Int {
        return layoutResId
    }

    override fun invoke(p1: Any, p2: Int): Int = getLayoutType(p1, p2)
}
