package com.talnolio.mobile.android.ui.wage

/**
 * Constant layout selector: every item gets the same layout id.
 */
class PictureLayoutType1(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(t: Any, u: Int): Int = layout
}
