/*
 * Maps any model and position to the single layout supplied at construction.
 */
package com.talnolio.mobile.android.ui.wage

class ProgressAddType2(private val layout: Int) : (Any, Int) -> Int {

    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
