/*
 * Returns the same fixed layout id for every item and position.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

class AttachmentLayoutType1(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int = layout
}
