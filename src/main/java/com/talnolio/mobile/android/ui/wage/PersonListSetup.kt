/*
 * Registers item_wage_detail_apply_person_list as the layout for ResultListBean rows in a BRV
 * adapter. It puts the entry in the adapter's interface pool or its type pool, depending on
 * whether ResultListBean's Java class is an interface.
 */
package com.talnolio.mobile.android.ui.wage

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.HourlyWageDetailBean.ResultListBean
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

/**
 * Registers one fixed layout for ResultListBean rows. Unlike the image setup, it registers no view
 * ids through onClick.
 */
object PersonListSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    /**
     * typeOf needs opt-in to ExperimentalStdlibApi here, which this annotation supplies.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(
        adapter: BindingAdapter,
        recyclerView: RecyclerView,
    ) {
        // Both branches register the same layout and differ only in the pool and the wrapper
        // class, so a layout change must be made in both.
        if (
            Modifier.isInterface(
                ResultListBean::class.java.modifiers,
            )
        ) {
            adapter.interfacePool.put(
                typeOf<ResultListBean>(),
                PersonLayoutForInterface(R.layout.item_wage_detail_apply_person_list),
            )
        } else {
            adapter.typePool.put(
                typeOf<ResultListBean>(),
                PersonLayoutForClass(R.layout.item_wage_detail_apply_person_list),
            )
        }
    }
}
