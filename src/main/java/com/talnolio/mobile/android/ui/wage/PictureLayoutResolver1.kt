/*
 * Maps every picture item to the single layout id passed in.
 */
package com.talnolio.mobile.android.ui.wage

class PictureLayoutResolver1(private val layout: Int): (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
