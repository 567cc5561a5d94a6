/*
 * Returns the constructor's layout for any model and position, never inspecting either.
 */
package com.talnolio.mobile.android.ui.wage

class AttachmentAddType2(private val layout: Int): (Any, Int) -> Int{
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
