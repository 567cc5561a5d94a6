// Stand-in for com.drake.brv.utils (BRV's RecyclerView extensions, JitPack only): layout managers, dividers, adapter setup and models.
package com.drake.brv.utils

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation

/** The rows of the BindingAdapter set up on this list. */
var RecyclerView.models: List<Any?>?
    get() = (adapter as BindingAdapter).models
    set(value) {
        (adapter as BindingAdapter).models = value
    }

/** Makes a BindingAdapter, lets block configure it, and sets it on this list. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val bindingAdapter = BindingAdapter()
    bindingAdapter.block(this)
    adapter = bindingAdapter
    return bindingAdapter
}

/** A vertical list. */
fun RecyclerView.linear(): RecyclerView {
    layoutManager = LinearLayoutManager(context)
    return this
}

/** A vertical grid of spanCount columns; with scrollEnabled false it does not scroll by itself. */
fun RecyclerView.grid(spanCount: Int, scrollEnabled: Boolean = true): RecyclerView {
    layoutManager = object : GridLayoutManager(context, spanCount) {
        override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
    }
    return this
}

/** Draws the drawable between the rows (and columns of a grid). */
fun RecyclerView.divider(@DrawableRes drawable: Int, orientation: DividerOrientation): RecyclerView {
    val divider = ContextCompat.getDrawable(context, drawable)!!
    addItemDecoration(SpaceDecoration(maxOf(divider.intrinsicWidth, divider.intrinsicHeight, 1), orientation, divider))
    return this
}

/** Leaves space pixels free between the rows (and columns of a grid). */
fun RecyclerView.dividerSpace(space: Int, orientation: DividerOrientation): RecyclerView {
    addItemDecoration(SpaceDecoration(space, orientation, null))
    return this
}

private class SpaceDecoration(
    private val space: Int,
    private val orientation: DividerOrientation,
    private val drawable: Drawable?,
) : RecyclerView.ItemDecoration() {

    private fun spanCount(parent: RecyclerView): Int =
        (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || orientation != DividerOrientation.GRID) return
        val spanCount = spanCount(parent)
        val column = position % spanCount
        // Each column gives up the same width, so all cells stay equal.
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        outRect.top = if (position >= spanCount) space else 0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable ?: return
        val spanCount = spanCount(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (position >= spanCount) {
                divider.setBounds(child.left, child.top - space, child.right, child.top)
                divider.draw(canvas)
            }
            if (position % spanCount != spanCount - 1) {
                divider.setBounds(child.right, child.top, child.right + space, child.bottom)
                divider.draw(canvas)
            }
        }
    }
}
