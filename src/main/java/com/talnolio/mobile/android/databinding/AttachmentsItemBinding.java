/*
 * Binds the item_attachments_list layout to an AttachmentsBean. The inflate and bind factories
 * create a binding, or attach one to an existing view, whose tvItem field holds the layout's text
 * view. A concrete subclass implements setAttachmentsBean to store the bean in the protected
 * bindable field that getAttachmentsBean returns. Each default-component overload forwards to its
 * deprecated twin that takes a component.
 */
package com.talnolio.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.AttachmentsBean;

public abstract class AttachmentsItemBinding extends ViewDataBinding {
  /**
   * Holds the bean last stored by the subclass's setter; it is null until then, and the getter
   * returns it as is.
   */
  @Bindable
  protected AttachmentsBean attachmentsBean;

  @NonNull
  public final TextView tvItem;

  /**
   * The subclass hands in the text view after finding it in the inflated layout, and it is fixed
   * from then on.
   */
  protected AttachmentsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = item;
  }

  public abstract void setAttachmentsBean(@Nullable AttachmentsBean attachmentsBean);

  @Nullable
  public AttachmentsBean getAttachmentsBean() {
    return attachmentsBean;
  }

  @NonNull
  public static AttachmentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttachmentsItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root's layout params are not
    // generated from any container.
    return (AttachmentsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_attachments_list, null, false, component);
  }

  @NonNull
  public static AttachmentsItemBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttachmentsItemBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AttachmentsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_attachments_list, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from item_attachments_list; the layout id tells the library
   * which binding type to build for it.
   */
  public static AttachmentsItemBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttachmentsItemBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    return (AttachmentsItemBinding) ViewDataBinding.bind(component, view, R.layout.item_attachments_list);
  }
}
