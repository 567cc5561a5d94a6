/*
 * Gives back the constructor's layout id for any model and position.
 */
package com.talnolio.mobile.android.ui.wage

class AttachmentLayoutResolver1(
    private val layout: Int
) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
