/*
 * Binds one ProjectApproveRecordListBean to a row of an approval progress list. The row holds the
 * manager avatar, a state icon, a phone icon, the name, the time, a colored status in parentheses
 * and an optional approval reason. setApproveRecord or setVariable with id 21 sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings reads the record once, derives each visibility
 * from whether a string is empty, and writes all views through BindingAdaptersKt. The superclass
 * holds the three image views, tvState and the id-only views; this class keeps the rest.
 */
package com.talnolio.mobile.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.adapters.BindingAdaptersKt;
import com.talnolio.mobile.android.bean.ProjectApproveRecordListBean;

public class ItemDetailApplyProgressBinding2 extends ItemDetailApplyProgressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 9 to 12 come from these ids and slots 0 to 8 from layout tags, 13 in total as passed
    // to mapBindings.
    sViewsWithIds.put(R.id.llLeft, 9);
    sViewsWithIds.put(R.id.vLine, 10);
    sViewsWithIds.put(R.id.llRight, 11);
    sViewsWithIds.put(R.id.tvRush, 12);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final TextView tvManagerName;
  @NonNull
  private final TextView tvApproveTime;
  @NonNull
  private final LinearLayout llManagerStatus;
  @NonNull
  private final TextView tvApproveReason;

  private long mDirtyFlags = -1L;

  public ItemDetailApplyProgressBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ItemDetailApplyProgressBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[3]
        , (View) bindings[10]
    );
    // ivImage, ivImageState, ivPhone and tvState are set by the superclass constructor, so their
    // tags are cleared only after super returns.
    this.ivImage.setTag(null);
    this.ivImageState.setTag(null);
    this.ivPhone.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvManagerName = (TextView) bindings[2];
    this.tvManagerName.setTag(null);
    this.tvApproveTime = (TextView) bindings[5];
    this.tvApproveTime.setTag(null);
    this.llManagerStatus = (LinearLayout) bindings[6];
    this.llManagerStatus.setTag(null);
    this.tvApproveReason = (TextView) bindings[7];
    this.tvApproveReason.setTag(null);
    this.tvState.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setApproveRecord(@Nullable ProjectApproveRecordListBean approveRecord) {
    // The record is stored before the dirty bit is set, so the pass requested below reads the new
    // record.
    this.mApproveRecord = approveRecord;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Id 21 matches the id setVariable accepts.
    notifyPropertyChanged(21);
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
      mDirtyFlags = 0x2L;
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
    ProjectApproveRecordListBean approveRecord = this.mApproveRecord;
    // Starts true. When the reason is non-empty it stays true; otherwise it takes imageVisible, so
    // the status row shows when either the reason or the avatar URL is non-empty. Example: reason
    // "" and URL "x" give reasonVisible false and imageVisible true, so the row is visible.
    boolean managerStatusVisible = true;
    String managerName = null;
    long recordDirty = dirtyFlags & 0x3L;
    int applyStateImage;
    String managerUrl;
    String applyStateColor;
    String approveReasonText;
    boolean phoneVisible;
    boolean reasonVisible;
    boolean imageVisible;
    String stateText;
    String approveTime;
    if (recordDirty != 0L) {
      String managerPhone;
      String managerReason;
      String managerStatusDesc;
      // A null record yields state image 0 and null strings, so phoneVisible, reasonVisible and
      // imageVisible all come out false.
      if (approveRecord != null) {
        managerName = approveRecord.getManagerName();
        managerPhone = approveRecord.getManagerPhone();
        applyStateImage = approveRecord.applyStateImage();
        approveTime = approveRecord.getApproveTime();
        applyStateColor = approveRecord.applyStateColor();
        managerReason = approveRecord.getManagerReason();
        managerStatusDesc = approveRecord.getManagerStatusDesc();
        managerUrl = approveRecord.getManagerUrl();
      } else {
        managerPhone = null;
        managerReason = null;
        managerStatusDesc = null;
        managerUrl = null;
        managerName = null;
        approveTime = null;
        applyStateColor = null;
        applyStateImage = 0;
      }
      phoneVisible = !TextUtils.isEmpty(managerPhone);
      // Built even when the reason is null, giving the label plus "null". In that case
      // reasonVisible is false and setVisible receives false for tvApproveReason.
      approveReasonText = "审批意见：" + managerReason;
      reasonVisible = !TextUtils.isEmpty(managerReason);
      imageVisible = !TextUtils.isEmpty(managerUrl);
      // A null status description gives "(null)", which is still bound to tvState.
      stateText = "(" + managerStatusDesc + ")";
      if (recordDirty != 0L) {
        dirtyFlags |= reasonVisible ? 0x8L : 0x4L;
      }
    } else {
      approveReasonText = null;
      stateText = null;
      approveTime = null;
      managerUrl = null;
      applyStateColor = null;
      reasonVisible = false;
      imageVisible = false;
      applyStateImage = 0;
      phoneVisible = false;
    }
    long bindDirty = dirtyFlags & 0x3L;
    // the status row is shown when there is a reason or an image
    if (bindDirty != 0L) {
      if (!reasonVisible) {
        managerStatusVisible = imageVisible;
      }
    } else {
      managerStatusVisible = false;
    }
    if (bindDirty != 0L) {
      // The URL is passed to loadImageUrl even when empty; imageVisible on the next line decides
      // the visibility of ivImage.
      BindingAdaptersKt.loadImageUrl(this.ivImage, managerUrl);
      BindingAdaptersKt.setVisible(this.ivImage, imageVisible);
      BindingAdaptersKt.setImageResource(this.ivImageState, applyStateImage);
      BindingAdaptersKt.setVisible(this.ivPhone, phoneVisible);
      BindingAdaptersKt.bindText(this.tvManagerName, managerName);
      BindingAdaptersKt.bindText(this.tvApproveTime, approveTime);
      BindingAdaptersKt.setVisible(this.llManagerStatus, managerStatusVisible);
      BindingAdaptersKt.setVisible(this.tvApproveReason, reasonVisible);
      BindingAdaptersKt.bindText(this.tvApproveReason, approveReasonText);
      BindingAdaptersKt.bindText(this.tvState, stateText);
      // The color string is turned into an int by parseColorOrBlack before setTextColor, including
      // the null color from a null record.
      this.tvState.setTextColor(BindingAdaptersKt.parseColorOrBlack(applyStateColor));
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Starts true and is cleared only for ids other than 21. A non-record object given with id 21
    // throws ClassCastException at the cast.
    boolean variableSet = true;
      if (21 == variableId) {
        setApproveRecord((ProjectApproveRecordListBean) variable);
      } else {
        variableSet = false;
      }
    return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The record is not observed, so changes inside it show only after setApproveRecord or
        // invalidateAll.
        return false;
    }

}
