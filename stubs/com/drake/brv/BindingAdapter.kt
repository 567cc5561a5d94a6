// Stand-in for com.drake.brv.BindingAdapter (BRV, JitPack only): a RecyclerView adapter whose item layout comes from the model's type, with data binding, bind and click hooks.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.reflect.equalInstance
import com.drake.brv.reflect.isInstance
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Layout selectors for models of exactly these classes, keyed by type. */
    val typePool = mutableMapOf<KType, Any.(Int) -> Int>()

    /** Layout selectors for models implementing these interfaces, keyed by type. */
    val interfacePool = mutableMapOf<KType, Any.(Int) -> Int>()

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()

    /** The rows; setting them redraws the list. */
    var models: List<Any?>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Models of type M use this layout. */
    inline fun <reified M> addType(@LayoutRes layout: Int) {
        addType<M> { layout }
    }

    /** Models of type M use the layout that block returns for the model and its position. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        val type = typeOf<M>()
        if ((type.classifier as KClass<*>).java.isInterface) {
            interfacePool[type] = block as Any.(Int) -> Int
        } else {
            typePool[type] = block as Any.(Int) -> Int
        }
    }

    /** Runs after each row is bound (and its model variable set). */
    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** A click on a view with one of these ids (in any row) runs block with that id. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (viewId in id) {
            clickListeners[viewId] = block
        }
    }

    /** A click on the view with this id (in any row) runs block. */
    fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block
    }

    override fun getItemCount(): Int = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = models!![position] ?: throw IllegalStateException("No model at position $position")
        val selector = typePool.entries.firstOrNull { it.key.equalInstance(model) }?.value
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("No layout added for ${model.javaClass.name}: call addType")
        return model.selector(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        for ((id, block) in clickListeners) {
            itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(models!![position])
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context

        /** The row's data binding; set for layouts written as data-binding layouts. */
        var viewBinding: ViewDataBinding? = null

        private var model: Any? = null

        /** Position of the row's model in [models]. */
        val modelPosition: Int
            get() = layoutPosition

        init {
            val tag = itemView.tag
            if (tag is String && tag.startsWith("layout/")) {
                viewBinding = DataBindingUtil.bind<ViewDataBinding>(itemView)
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        @Suppress("UNCHECKED_CAST")
        fun <B : ViewDataBinding> getBinding(): B = viewBinding as B

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id)!!

        internal fun bind(model: Any?) {
            this.model = model
            val binding = viewBinding
            if (binding != null && BRV.modelId != -1) {
                // a layout shared with models of another type takes only what onBind sets
                try {
                    binding.setVariable(BRV.modelId, model)
                    binding.executePendingBindings()
                } catch (e: ClassCastException) {
                    android.util.Log.w("BRV", "model type mismatch in " + context.resources.getResourceEntryName(itemViewType), e)
                }
            }
            onBind?.invoke(this)
        }
    }
}
