/*
 * Returns the fixed layout id whatever model or position is given.
 */
package com.talnolio.mobile.android.ui.wage

class PictureLayoutResolver2(private val layout: Int): (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
