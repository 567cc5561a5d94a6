/*
 * Returns the same layout id for every item, ignoring data and position.
 */
package com.talnolio.mobile.android.ui.wage

/**
 * 附件适配器类型分发（第二种类型）
 */
class AttachmentAddTypeTwo(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(_data: Any, _position: Int): Int = layout
}
