/*
 * Data binding adapters and conversions that let layout XML set text, colors, images and
 * visibility on views, plus helpers that inflate a binding from a layout resource. The binding
 * library calls each adapter when its attribute's value changes. It applies the conversions
 * wherever a String is bound to a color or Drawable attribute.
 */
package com.talnolio.mobile.android.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.talnolio.mobile.android.R
import com.talnodor.martian.utils.glide.GlideUtils

/**
 * Shows the value as text, with every literal "null" removed; a null value leaves the text unchanged.
 */
@BindingAdapter("android:bind_text")
fun bindText(textView: TextView, data: Any?) {
    // Selection is set before the null check, so it happens even when data is null. A
    // marquee-ellipsized TextView only scrolls while selected.
    if (!textView.isSelected) textView.isSelected = true
    data ?: return
    textView.text = data.toString().replace("null", "")
}


/**
 * With the default attach = false the caller must add the root to parent; the binding type is
 * inferred from the call site.
 */
inline fun <reified T : ViewDataBinding> Context.inflateBinding(@LayoutRes layoutId: Int, parent: ViewGroup? = null, attach: Boolean = false): T =
    DataBindingUtil.inflate(LayoutInflater.from(this), layoutId, parent, attach)


/**
 * requireActivity throws if the fragment is not attached, so call this only while attached.
 */
inline fun <reified T : ViewDataBinding> Fragment.inflateFragmentBinding(@LayoutRes layoutId: Int, parent: ViewGroup? = null, attach: Boolean = false): T =
    DataBindingUtil.inflate(LayoutInflater.from(requireActivity()), layoutId, parent, attach)


@BindingConversion
@ColorInt
fun parseColorOrBlack(color: String?): Int {

    // Only '#'-prefixed strings are parsed: "red" or "" give black, while "#FF0000" yields opaque
    // red.
    return if (color.isNullOrBlank() || !color.startsWith("#")) {
        Color.BLACK
    } else {
        Color.parseColor(color)
    }

}


/**
 * Same parsing rule as parseColorOrBlack, wrapped as a solid drawable for background-style
 * attributes.
 */
@BindingConversion
fun colorDrawableFromString(color: String?): Drawable =
    ColorDrawable(
        if (color.isNullOrBlank() || !color.startsWith("#")) {
            Color.BLACK
        } else {
            Color.parseColor(color)
        }
    )

@BindingAdapter("android:bind_imageUrl", requireAll = false)
fun loadImageUrl(imageView: ImageView, url: String?) {
    GlideUtils.loadImage(imageView.context, url, R.drawable.image_task_photo_bg, imageView)
}

/**
 * Hides the view (keeping its space) when the flag is true.
 */
@BindingAdapter("android:bind_isInvisible")
fun setInvisible(v: View, isVisible: Boolean) {
    v.visibility = if (isVisible) View.INVISIBLE else View.VISIBLE
}


/**
 * Unlike bind_isInvisible, false here collapses the view so it takes no space.
 */
@BindingAdapter("android:bind_isVisible")
fun setVisible(v: View, isVisible: Boolean) {
    v.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("android:bind_src")
fun setImageResource(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

/**
 * Removes the view from the layout (GONE) when the flag is true.
 */
@BindingAdapter("android:bind_isGone")
fun setGone(v: View, isGone: Boolean) {
    v.visibility = if (isGone) View.GONE else View.VISIBLE
}
