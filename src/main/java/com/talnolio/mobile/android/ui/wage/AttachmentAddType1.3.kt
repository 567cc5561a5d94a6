/*
 * Function object that returns the same stored layout id for every holder and position.
 */
package com.talnolio.mobile.android.ui.wage

class AttachmentAddType1(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(holder: Any, position: Int): Int {
        return layout
    }

}
