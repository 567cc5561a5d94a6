package com.talnolio.mobile.android.ui.wage

import kotlin.jvm.internal.Lambda

// Resolves every item to the same layout id, whatever its position.
class ProgressLayoutTypeResolver(
    private val layout: Int
) : Lambda<Int>(2), Function2<Any, Int, Int> {

    /**
     * Both arguments are ignored, so every item gets one layout.
     */
    override fun invoke(item: Any, position: Int): Int = layout
}
