/*
 * Item layout chooser that returns the one layout given at construction, whatever model or index
 * is passed.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

import androidx.annotation.LayoutRes

class AttachmentLayoutSelector(
        @LayoutRes private val layout: Int,
) : (Any, Int) -> Int {
    override fun invoke(obj: Any, index: Int): Int {
        return layout
    }
}
