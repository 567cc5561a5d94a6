package com.talnolio.mobile.android.ui.wage

// Item type for addType: every model maps to the same layout
class AttachmentItemTypeSelector2(private val layout: Int) : Function2<Any, Int, Int> {
    /**
     * Position and model are ignored; the layout id given at construction is returned.
     */
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }

}
