package com.talnolio.mobile.android.ui.wage

// Maps every item of this type to the same layout
class ProgressLayoutType1(private val layout: Int) :
    (Any, Int) -> Int {
    /**
     * Ignores data and position; the layout is fixed at construction.
     */
    override fun invoke(data: Any, position: Int): Int = layout

}
