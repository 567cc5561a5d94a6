/*
 * Sets up a BRV adapter so that TaskListBean items use the overtime task row layout. Each of those
 * rows is bound to the single overtime task bean passed in at construction.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.TaskInfoBean
import com.talnolio.mobile.android.bean.TaskListBean
import com.talnolio.mobile.android.databinding.ItemCheckApproveJiaBanTaskListBinding
import kotlin.reflect.typeOf

class JiaBanTaskSetup(private val bean: TaskInfoBean.ProjectConstructionUserWorkOvertimeTaskBean) :
    Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        // BRV keeps interface types and class types in separate pools, so the layout is registered
        // in the pool that matches TaskListBean.
        if (TaskListBean::class.java.isInterface) {
            setup.interfacePool[typeOf<TaskListBean>()] = { R.layout.item_check_approve_jia_ban_task_list }
        } else {
            setup.typePool[typeOf<TaskListBean>()] = { R.layout.item_check_approve_jia_ban_task_list }
        }
        setup.onBind {
            val binding =
                if (viewBinding == null) {
                    val itemBinding = ItemCheckApproveJiaBanTaskListBinding.bind(itemView)
                    viewBinding = itemBinding
                    itemBinding
                } else {
                    viewBinding as ItemCheckApproveJiaBanTaskListBinding
                }

            // Every row gets the constructor's bean, not its own model.
            binding.setOvertimeTask(bean)
        }
    }
}
