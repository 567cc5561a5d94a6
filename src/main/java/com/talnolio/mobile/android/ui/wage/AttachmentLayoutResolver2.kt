/*
 * Each call ignores its arguments and returns the stored layout id.
 */
package com.talnolio.mobile.android.ui.wage

class AttachmentLayoutResolver2(
    private val layout: Int
) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
