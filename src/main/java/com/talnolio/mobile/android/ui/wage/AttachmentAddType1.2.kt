/*
 * Returns the layout given at construction for every model and position.
 */
package com.talnolio.mobile.android.ui.wage

class AttachmentAddType1(private val layout: Int): (Any, Int) -> Int{
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
