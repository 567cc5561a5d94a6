// Stand-in for com.drake.brv.BRV (BRV, JitPack only): the global setting of the data-binding variable that receives each row's model.
package com.drake.brv

object BRV {
    /** BR id of the item layouts' model variable; -1 leaves the variable unset. */
    var modelId: Int = -1
}
