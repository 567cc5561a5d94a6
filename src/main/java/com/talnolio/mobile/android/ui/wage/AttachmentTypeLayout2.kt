package com.talnolio.mobile.android.ui.wage

/**
 * Resolves every model to the same item layout.
 */
class AttachmentTypeLayout2(private val layout: Int) : Function2<Any, Int, Int> {

    /**
     * Model and position are ignored, so every attachment row inflates the same layout.
     */
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
