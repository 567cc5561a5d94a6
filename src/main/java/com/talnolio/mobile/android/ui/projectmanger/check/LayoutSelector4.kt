/*
 * Layout selector returning the same layout id regardless of model or position.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

class LayoutSelector4(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int) = layout
}
