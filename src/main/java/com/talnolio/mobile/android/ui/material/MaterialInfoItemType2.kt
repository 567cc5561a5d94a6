/*
 * Item-type callback that returns the same fixed layout for any item.
 */
package com.talnolio.mobile.android.ui.material

class MaterialInfoItemType2(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(itemModel: Any, itemPosition: Int): Int {
        return layout
    }
}
