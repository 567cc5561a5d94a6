package com.talnolio.mobile.android.ui.wage

/**
 * Returns the layout value given to the constructor for every item and index, ignoring both
 * arguments.
 */
class ProgressAddTypeLayout1(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(item: Any, index: Int): Int = layout
}
