// Stand-in for com.drake.brv.annotaion.DividerOrientation (BRV, JitPack only): where a divider goes.
package com.drake.brv.annotaion

enum class DividerOrientation {
    /** Between the columns and between the rows of a grid. */
    GRID
}
