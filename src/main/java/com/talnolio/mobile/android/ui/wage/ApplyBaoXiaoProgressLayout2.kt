package com.talnolio.mobile.android.ui.wage

// Layout provider for BindingAdapter.addType; always returns the same layout.
class ApplyBaoXiaoProgressLayout2(private val layout: Int) : (Any, Int) -> Int {
    /**
     * Position and model are ignored; every row of this type uses one layout.
     */
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
