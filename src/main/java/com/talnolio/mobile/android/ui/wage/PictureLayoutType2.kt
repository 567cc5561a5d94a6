package com.talnolio.mobile.android.ui.wage

/**
 * Returns the fixed layout for every item, whatever the model or position.
 */
class PictureLayoutType2(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(t: Any, u: Int): Int = layout
}
