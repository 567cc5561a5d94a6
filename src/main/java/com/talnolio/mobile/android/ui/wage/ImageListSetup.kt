/*
 * Sets up a BRV adapter for String image rows: every String item gets item_image_list, and clicks
 * on the view with id item go to ImageItemBinder.
 */
package com.talnolio.mobile.android.ui.wage

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

object ImageListSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // Interface types are registered in a separate pool from concrete classes
        if (Modifier.isInterface(String::class.java.modifiers)) {
            adapter.interfacePool.put(typeOf<String>(), ImageLayoutForInterface(R.layout.item_image_list))
        } else {
            adapter.typePool.put(typeOf<String>(), ImageLayoutForClass(R.layout.item_image_list))
        }
        // The spread passes the id array as onClick's vararg; more ids can be added to the array.
        adapter.onClick(*intArrayOf(R.id.item), block = ImageItemBinder)
    }
}
