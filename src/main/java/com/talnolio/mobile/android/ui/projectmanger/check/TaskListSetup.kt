/*
 * Sets up a BRV adapter for task rows by mapping TaskListBean to the task list layout and binding
 * each row through TaskItemBindListener with the given list and type.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

import kotlin.reflect.typeOf
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.bean.ConstructListBean
import com.talnolio.mobile.android.bean.TaskListBean

class TaskListSetup(private val list: List<ConstructListBean>?, private val type: Int) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setupTaskList(setup, recyclerView)
    }

    private fun setupTaskList(setup: BindingAdapter, recyclerView: RecyclerView) {
        // Interface types go in interfacePool and concrete classes in typePool; either branch
        // registers the same layout.
        if (TaskListBean::class.java.isInterface) {
            setup.interfacePool.put(typeOf<TaskListBean>(), TaskItemTypeOne(R.layout.item_check_approve_task_list))
        } else {
            setup.typePool.put(typeOf<TaskListBean>(), TaskItemTypeTwo(R.layout.item_check_approve_task_list))
        }
        setup.onBind(TaskItemBindListener(list, type))
    }
}
