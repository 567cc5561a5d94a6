/*
 * Binds a one-view list item whose root TextView is also the base class's tvItem, and shows the
 * fileName of an AttachmentsBean in it. Setting the bean or invalidating marks a dirty bit and
 * schedules a rebind. executeBindings then copies the name, or null when no bean is set, into that
 * text view.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.bean.AttachmentsBean;

public class ItemAttachmentsListBinding extends AttachmentsItemBinding  {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because the only view is the root, which is reached through its tag, so no id map is
   * needed.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;

  public ItemAttachmentsListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // A single slot: slot 0 is both the root and the text view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemAttachmentsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    // Clears the binding marker on the root view, which is tvItem itself.
    this.tvItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full refresh and the setter uses 0x1; executeBindings accepts either through
      // the 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 21 is handled. Other ids return false, and a value of the wrong type fails the cast
    // with ClassCastException.
    if (21 == variableId) {
      setAttachmentsBean((AttachmentsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAttachmentsBean(@androidx.annotation.Nullable AttachmentsBean AttachmentsBean) {
    this.attachmentsBean = AttachmentsBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reset under the lock, so a bit set by a later setter call survives for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String attachmentsBeanFileName = null;
    com.talnolio.mobile.android.bean.AttachmentsBean attachmentsBean = this.attachmentsBean;

    if ((dirtyFlags & 0x3L) != 0) {



        // With no bean the name stays null and is passed straight to bindText.
        if (attachmentsBean != null) {
          // read attachmentsBean.fileName
          attachmentsBeanFileName = attachmentsBean.getFileName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvItem, attachmentsBeanFileName);
    }
  }
}
