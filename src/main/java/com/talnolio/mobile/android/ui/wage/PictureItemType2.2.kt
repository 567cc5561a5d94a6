package com.talnolio.mobile.android.ui.wage

/**
 * Item type selector for the picture list - always returns the given layout
 */
class PictureItemType2(private val layout: Int) : (Any, Int) -> Int {
    /**
     * Ignores item and position, so every row gets the same layout.
     */
    override operator fun invoke(item: Any, position: Int): Int = layout
}
