/*
 * Binds an upload file tile: the file name, and whether the upload frame or the text frame shows.
 * Two variables feed it: canDelete (id 20, dirty bit 0x1) and fileName (id 16, bit 0x2).
 * invalidateAll sets bit 0x4. executeBindings writes only the views whose bits are set, and always
 * gives the two frames opposite visibility.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.adapters.BindingAdaptersKt;
import com.talnolio.mobile.android.utils.widget.SidedCardView;

public class ItemUploadFileListBinding2 extends ItemUploadFileListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only image_delete is found by id, into slot 4; slots 0 to 3 come from layout tags.
    sViewsWithIds.put(R.id.image_delete, 4);
  }

  // views
  @NonNull
  private final SidedCardView rootLayout;
  @NonNull
  private final TextView tvFileName;

  private long mDirtyFlags = -1L;

  public ItemUploadFileListBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemUploadFileListBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[3]
        , (ImageView) bindings[4]
    );
    // flText and flUpload are superclass fields set from bindings[1] and bindings[3] by
    // super(...).
    this.flText.setTag(null);
    this.flUpload.setTag(null);
    this.rootLayout = (SidedCardView) bindings[0];
    this.rootLayout.setTag(null);
    this.tvFileName = (TextView) bindings[2];
    this.tvFileName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setFileName(@Nullable String fileName) {
    // Stored before the bit is set, so the requested pass reads the new name.
    this.fileName = fileName;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setCanDelete(@Nullable Boolean isUpload) {
    // The parameter isUpload is stored as canDelete, which executeBindings reads as uploadVisible.
    this.canDelete = isUpload;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x4 drops pending bits 0x1 and 0x2. That is harmless because 0x4 is in both
      // masks executeBindings tests.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Boolean isUpload = this.canDelete;
    String fileName = this.fileName;
    boolean textVisible = false;
    // Mask 0x5 means canDelete changed or a full refresh. For example, a fileName-only change
    // (0x2) leaves both frames untouched.
    long uploadDirty = 0x5L & dirtyFlags;
    boolean uploadVisible;
    if (uploadDirty != 0L) {
      // safeUnbox turns a null Boolean into false, so an unset canDelete hides flUpload and shows
      // flText.
      uploadVisible = ViewDataBinding.safeUnbox(isUpload);
      textVisible = ViewDataBinding.safeUnbox(!uploadVisible);
    } else {
      uploadVisible = false;
    }
    // Mask 0x6 means fileName changed or a full refresh.
    long fileNameDirty = dirtyFlags & 0x6L;
    if (uploadDirty != 0L) {
      BindingAdaptersKt.setVisible(this.flText, textVisible);
      BindingAdaptersKt.setVisible(this.flUpload, uploadVisible);
    }
    if (fileNameDirty != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileName, fileName);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Ids 20 and 16 are the ones the setters notify; any other id returns false and changes
      // nothing. A value of the wrong type throws ClassCastException at its cast.
      if (20 == variableId) {
        setCanDelete((Boolean) variable);
      }
      else if (16 == variableId) {
        setFileName((String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
