/*
 * Returns the constructor's layout id for every model and position.
 */
package com.talnolio.mobile.android.ui.wage

class AttachmentLayoutType1(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(t: Any, u: Int): Int = layout
}
