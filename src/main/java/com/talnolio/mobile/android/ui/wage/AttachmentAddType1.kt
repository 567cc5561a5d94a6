/*
 * Maps any item and position to the one layout id it was given.
 */
package com.talnolio.mobile.android.ui.wage

class AttachmentAddType1(
    private val layout: Int
) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
