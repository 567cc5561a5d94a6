package com.talnolio.mobile.android.ui.wage

// Always resolves to the same item layout, whatever the model and position.
class ProgressDataAddType2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
