/*
 * Ignores both arguments and returns the layout id passed to the constructor.
 */
package com.talnolio.mobile.android.ui.material

/**
 * 固定布局选择器
 * 不依赖业务数据，始终返回同一布局资源
 */
class FixedLayoutSelector2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(bean: Any, index: Int): Int {
        return layout
    }
}
