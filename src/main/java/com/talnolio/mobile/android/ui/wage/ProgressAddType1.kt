/*
 * Gives the fixed layout passed in, whatever the model or position.
 */
package com.talnolio.mobile.android.ui.wage

class ProgressAddType1(private val layout: Int) : (Any, Int) -> Int {


    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
