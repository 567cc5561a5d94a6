/*
 * Returns the constructor's layout for any model and position, ignoring both.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

class TaskItemTypeTwo(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
