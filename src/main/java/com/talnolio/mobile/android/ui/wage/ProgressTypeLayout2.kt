package com.talnolio.mobile.android.ui.wage

/**
 * Resolves every model to the same item layout.
 */
class ProgressTypeLayout2(private val layout: Int) : Function2<Any, Int, Int> {

    /**
     * Model and position are ignored, so every row in the list inflates the same layout.
     */
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }

}
