/*
 * Abstract binding for R.layout.item_image_list that exposes one SidedImageView and a bindable
 * image URL string, leaving setImageUrl and the view update to a concrete subclass. The inflate
 * and bind factories all end in inflateInternal or bind with that layout id. They use
 * DataBindingUtil's default component when none is passed and cast the result to this type.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.utils.widget.SidedImageView;

public abstract class ItemImageListBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setImageUrl; getImageUrl returns it, and it is null before any call.
   */
  @androidx.databinding.Bindable
  protected String mImageUrl;

  @androidx.annotation.NonNull
  public final SidedImageView imageView;

  /**
   * Stores the already located image view, which the subclass takes from its root slot.
   */
  protected ItemImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SidedImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * Implemented by the subclass, which records the URL and schedules a rebind.
   */
  public abstract void setImageUrl(@androidx.annotation.Nullable String imageUrl);

  @androidx.annotation.Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  /**
   * Inflates with no parent and without attaching, through the component overload.
   */
  @androidx.annotation.NonNull
  public static ItemImageListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with the default component; attachToRoot true adds the new views to root.
   */
  @androidx.annotation.NonNull
  public static ItemImageListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemImageListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast depends on this layout id producing a subclass of this binding.
    return (ItemImageListBinding)inflateInternal(inflater, R.layout.item_image_list, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemImageListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (ItemImageListBinding)inflateInternal(inflater, R.layout.item_image_list, null, false, component);
  }

  /**
   * Binds an existing view of this layout rather than inflating one.
   */
  public static ItemImageListBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageListBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (ItemImageListBinding)bind(component, view, R.layout.item_image_list);
  }
}
